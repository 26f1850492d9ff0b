// kotlinx.android.synthetic accessors for res/layout/layout_recyclerview_images.xml: each property finds its view by id.
package kotlinx.android.synthetic.main.layout_recyclerview_images.view

import android.view.View
import com.github.islamkhsh.CardSliderIndicator
import com.github.islamkhsh.CardSliderViewPager
import com.syrano.activesystems.R

/**
 * Each read searches the subtree anew, so the pager and the indicator are found separately.
 */
val View.viewPager: CardSliderViewPager get() = findViewById(R.id.viewPager)
val View.indicator: CardSliderIndicator get() = findViewById(R.id.indicator)

// Stands in for the accessors the kotlin-android-extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.layout_recyclerview_images.view

import android.view.View
import com.github.islamkhsh.CardSliderViewPager
import com.syrano.activesystems.R

val View.indicator: View get() = findViewById(R.id.indicator)
val View.viewPager: CardSliderViewPager get() = findViewById(R.id.viewPager)

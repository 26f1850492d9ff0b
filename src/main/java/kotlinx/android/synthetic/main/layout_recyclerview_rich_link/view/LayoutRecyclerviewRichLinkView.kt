// kotlinx.android.synthetic accessors for res/layout/layout_recyclerview_rich_link.xml: each property finds its view by id.
package kotlinx.android.synthetic.main.layout_recyclerview_rich_link.view

import android.view.View
import com.syrano.activesystems.R
import com.syrano.richlink.RichLinkViewSyrano

/**
 * If the type does not match the layout's widget, the read fails at run time, not at compile time.
 */
val View.richLinkView: RichLinkViewSyrano get() = findViewById(R.id.richLinkView)

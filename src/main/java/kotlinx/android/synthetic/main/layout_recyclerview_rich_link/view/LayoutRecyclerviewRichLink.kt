// Stands in for the accessors the kotlin-android-extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.layout_recyclerview_rich_link.view

import android.view.View
import com.syrano.activesystems.R
import com.syrano.richlink.RichLinkViewSyrano

val View.richLinkView: RichLinkViewSyrano get() = findViewById(R.id.richLinkView)

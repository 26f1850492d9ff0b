// kotlinx.android.synthetic accessors for res/layout/layout_item_recyclerview_notification.xml: each property finds its view by id.
package kotlinx.android.synthetic.main.layout_item_recyclerview_notification.view

import android.view.View
import android.widget.TextView
import com.syrano.activesystems.R

/**
 * Every read repeats the subtree search, and nothing is stored between reads.
 */
val View.txtTitle: TextView get() = findViewById(R.id.txtTitle)
val View.txtMessage: TextView get() = findViewById(R.id.txtMessage)
val View.txtDate: TextView get() = findViewById(R.id.txtDate)

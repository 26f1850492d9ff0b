// kotlinx.android.synthetic accessors for res/layout/layout_recyclerview_document.xml: each property finds its view by id.
package kotlinx.android.synthetic.main.layout_recyclerview_document.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.syrano.activesystems.R

/**
 * Every property searches by id below the receiver on each access, so call it on the inflated item
 * view and keep the result if it is read repeatedly.
 */
val View.frameLayoutPost: FrameLayout get() = findViewById(R.id.frameLayoutPost)
val View.imageViewDocumentThumbnail: ImageView get() = findViewById(R.id.imageViewDocumentThumbnail)
val View.textViewDocumentName: TextView get() = findViewById(R.id.textViewDocumentName)

// Stands in for the accessors the kotlin-android-extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.layout_recyclerview_document.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syrano.activesystems.R

val View.frameLayoutPost: View get() = findViewById(R.id.frameLayoutPost)
val View.imageViewDocumentThumbnail: ImageView get() = findViewById(R.id.imageViewDocumentThumbnail)
val View.textViewDocumentName: TextView get() = findViewById(R.id.textViewDocumentName)

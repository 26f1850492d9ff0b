// Stands in for the accessors the kotlin-android-extensions plugin generated for this layout.
package kotlinx.android.synthetic.main.layout_recyclerview_text_background.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syrano.activesystems.R

val View.textViewPostDescription: TextView get() = findViewById(R.id.textViewPostDescription)
val View.textViewTimeStamp: TextView get() = findViewById(R.id.textViewTimeStamp)
val View.groupOrder: View get() = findViewById(R.id.groupOrder)
val View.txtorder: TextView get() = findViewById(R.id.txtorder)
val View.imageViewShare: View get() = findViewById(R.id.imageViewShare)
val View.textViewShare: View get() = findViewById(R.id.textViewShare)
val View.imageViewMore: View get() = findViewById(R.id.imageViewMore)
val View.cardView: View get() = findViewById(R.id.cardView)
val View.btnOrder: View get() = findViewById(R.id.btnOrder)
val View.textViewSave: TextView get() = findViewById(R.id.textViewSave)
val View.imageViewBookmark: ImageView get() = findViewById(R.id.imageViewBookmark)
val View.recyclerViewChannels: RecyclerView get() = findViewById(R.id.recyclerViewChannels)
val View.relativeLayoutBackground: View get() = findViewById(R.id.relativeLayoutBackground)

// kotlinx.android.synthetic accessors for res/layout/layout_recyclerview_text_background.xml: each property finds its view by id.
package kotlinx.android.synthetic.main.layout_recyclerview_text_background.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.syrano.activesystems.R

/**
 * Each getter searches the receiver's subtree by id on every read and keeps no reference. A binder
 * that reads many of these per row repeats that walk unless it stores the views in locals or a
 * holder.
 */
val View.textViewPostDescription: TextView get() = findViewById(R.id.textViewPostDescription)
val View.textViewTimeStamp: TextView get() = findViewById(R.id.textViewTimeStamp)
/**
 * A ConstraintLayout Group applies its visibility to every view it references. Visibility set on
 * those order views one by one can be overridden when the group's own visibility is applied.
 */
val View.groupOrder: Group get() = findViewById(R.id.groupOrder)
val View.txtorder: TextView get() = findViewById(R.id.txtorder)
val View.imageViewShare: ImageView get() = findViewById(R.id.imageViewShare)
val View.textViewShare: TextView get() = findViewById(R.id.textViewShare)
val View.imageViewMore: ImageView get() = findViewById(R.id.imageViewMore)
val View.cardView: CardView get() = findViewById(R.id.cardView)
val View.btnOrder: AppCompatButton get() = findViewById(R.id.btnOrder)
val View.textViewSave: TextView get() = findViewById(R.id.textViewSave)
val View.imageViewBookmark: ImageView get() = findViewById(R.id.imageViewBookmark)
val View.recyclerViewChannels: RecyclerView get() = findViewById(R.id.recyclerViewChannels)
val View.relativeLayoutBackground: RelativeLayout get() = findViewById(R.id.relativeLayoutBackground)

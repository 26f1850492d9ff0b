/*
 * Feeds a card slider with one page per image string, inflating either the normal or the
 * fullscreen image layout and loading each string into that layout's image view through
 * ImageLoader. The fullscreen flag, fixed at construction, decides both the layout and the view id
 * looked up when binding, so the two stay in step.
 */
package app.images

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.request.ImageLoader
import app.listener.QueueListener
import app.res.ViewIds
import com.github.islamkhsh.CardSliderAdapter
import com.syrano.activesystems.R

class ImageSliderAdapter(private var activity: Activity,
                         private val images: Array<String>,
                         private var clickListener: QueueListener?,
                         private var fullscreen: Boolean = false,
                         private var overlay: Boolean = false) : CardSliderAdapter<RecyclerView.ViewHolder>() {


    class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view)
    class FullscreenImageViewHolder(view: View) : RecyclerView.ViewHolder(view)


    override fun getItemCount(): Int {
        return images.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is ignored; all pages of one adapter share a holder type.
        var viewHolder: RecyclerView.ViewHolder?
        when(fullscreen) {
            true -> {
                val imageView = LayoutInflater.from(activity).inflate(R.layout.layout_item_image_fullscreen, parent, false)
                viewHolder = FullscreenImageViewHolder(imageView)
            }
            else -> {
                val imageView = LayoutInflater.from(activity).inflate(R.layout.layout_item_image, parent, false)
                viewHolder = ImageViewHolder(imageView)
            }
        }
        return viewHolder
    }

    /**
     * Loads the page's image; a tap hands all images of the post to the listener.
     */
    override fun bindVH(holder: RecyclerView.ViewHolder, position: Int) {
        // The id must match the layout picked in onCreateViewHolder; findViewById returns null
        // when it is absent.
        val imageView = holder.itemView.findViewById<ImageView>(if (fullscreen) ViewIds.photoViewFullScreen else ViewIds.photoView)
        // position runs from 0 to images.size - 1, since getItemCount returns the array size.
        ImageLoader.loadImage(imageView, images[position])
        imageView.setOnClickListener(TagsClickListener(clickListener, images))
    }
}

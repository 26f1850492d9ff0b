/*
 * Turns a paged list of Queue posts into feed rows with seven possible layouts. getItemViewType
 * looks at each post's background colour, attachment types, location and the URLs found in its
 * description, and picks a view-type code. onCreateViewHolder inflates the layout and holder for
 * that code. onBindViewHolder casts the holder back by the same code and fills in description
 * links, relative time, price, bookmark state and channel chips. Every tap goes to the
 * QueueListener given at construction, through a callback chosen by row type and paired with a
 * QueueFeedActionTypes value, so the codes are the contract that ties the three methods together.
 */
package app.feed.queue

import android.app.Activity
import android.graphics.Color
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channels2.ChannelChipAdapter
import app.images.ImageSliderAdapter
import app.image.request.ImageLoader
import app.listener.QueueListener
import app.queue.ui.LinkPreviewHolder
import app.queue.ui.MediaHolder
import app.queue.ui.PreviewHolder
import app.queue.ui.QuoteHolder
import app.queue.ui.QueueViewHolder
import app.queue.ui.RichLinkClickHandler
import app.queue.ui.RichLinkHolder
import app.queue.ui.RichLinkLinkHandler
import app.queue.ui.RichLinkLoadCallback
import app.queue.ui.RichLinkOpenHandler
import app.queue.ui.RichLinkTapHandler
import app.queue.ui.RichLinkTextHandler
import app.queue.ui.RichLinkUrlHandler
import app.queue.ui.RichLinkViewHolder
import app.ui.util.DateUtils
import app.video.getYoutubeVideoId
import com.syrano.activesystems.R
import com.syrano.data.model.Queue
import kotlinx.android.synthetic.main.layout_recyclerview_document.view.frameLayoutPost
import kotlinx.android.synthetic.main.layout_recyclerview_document.view.imageViewDocumentThumbnail
import kotlinx.android.synthetic.main.layout_recyclerview_document.view.textViewDocumentName
import kotlinx.android.synthetic.main.layout_recyclerview_images.view.indicator
import kotlinx.android.synthetic.main.layout_recyclerview_images.view.viewPager
import kotlinx.android.synthetic.main.layout_recyclerview_rich_link.view.richLinkView
import kotlinx.android.synthetic.main.layout_recyclerview_text_background.view.*
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import unnamed.DocumentClickListener
import java.util.ArrayList
import java.util.regex.Pattern

/**
 * The activity is the context for inflating layouts, the source of the media_base_url string and
 * the context for the image slider. queueClickListener receives every row action. Rows come from
 * the PagedList handed to the base adapter, and DIFF_CALLBACK decides which rows change when a new
 * list arrives.
 */
class QueueFeedAdapter(private val activity: Activity, private val queueClickListener: QueueListener) : PagedListAdapter<Queue, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    companion object {
        /**
         * Row identity and content checks used by the paged list when it diffs an old list against
         * a new one.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Queue>() {
            override fun areItemsTheSame(oldItem: Queue, newItem: Queue): Boolean {
                // Two posts count as the same row when their _id values are equal, whatever else
                // differs.
                return oldItem._id == newItem._id
            }

            override fun areContentsTheSame(oldItem: Queue, newItem: Queue): Boolean {
                // When the _id values match but equals reports a difference, DiffUtil treats the
                // row as changed and rebinds it in place, rather than removing and inserting it.
                return oldItem == newItem
            }
        }
    }

    // View types: 0 text only, 1 coloured background, 2 rich link, 3 images,
    // 5 documents, 6 YouTube, 100 anything else.
    override fun getItemViewType(position: Int): Int {


        fun getUrls(
            text: String?
        ): ArrayList<String> {
            val links: ArrayList<String> = ArrayList()
            if (text != null) {
                val regex =
                    "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)"
                val p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
                val m = p.matcher(text)
                while (m.find()) {
                    val url = text.substring(m.start(0), m.end(0))
                    links.add(url)
                }
            }
            return links
        }


        // The checks run in a fixed order and the first match wins, so moving one changes the
        // layout some posts get. For a paged-list placeholder getItem returns null. Every check
        // below then fails and the method falls through to 100, and onBindViewHolder leaves that
        // row unbound.
        val item = getItem(position)
        // A background colour beats everything else. A post with bg_colour set and image
        // attachments still becomes type 1.
        val color: Boolean? = item?.bg_colour?.isNotEmpty()
        if (color == true) {
            return 1
        }


        // Type 2 needs at least one collected URL, no attachments at all and no "youtu" anywhere
        // in the description. A description holding both a YouTube link and another link therefore
        // never becomes type 2, even if the other link comes first.
        if (getUrls(item?.post_desc).isNotEmpty() &&
            item != null && !item.post_desc.contains("youtu") && item.attachments.isEmpty() && item.bg_colour.isEmpty()
        ) {
            return 2
        }
        // Images win only when no attachment is a "pdf" or "doc". A post with two images and one
        // pdf fails here and becomes type 5 below.
        if ((item != null && !item.attachments.isNullOrEmpty() && item.bg_colour.isEmpty() && !item.attachments.any {
                it.type == "pdf"
                        || it.type == "doc"
            } && item.attachments.any { it.type == "image" })
        ) {
            return 3
        }

        // Any "pdf" or "doc" attachment makes the post type 5, whatever else it carries, as long
        // as there is no background colour.
        if ((item != null && !item.attachments.isNullOrEmpty() && item.bg_colour.isEmpty() && item.attachments.any {
                it.type == "pdf"
                        || it.type == "doc"
            }
                    )
        ) {
            return 5
        }


        // Plain text means nothing attached, no background, no post_loc and no collected URL. A
        // text post with only a location moves on and ends as 100 in the last block.
        if (item != null && item.attachments?.isEmpty() == true && item.bg_colour.isEmpty() && item.post_loc.isEmpty()
            && getUrls(item.post_desc).isEmpty()
        ) {
            return 0
        }

        if(getUrls(item?.post_desc).isNotEmpty() &&
            item != null && item.post_desc.contains("youtu")){
            val vId: String = getYoutubeVideoId(getUrls(item?.post_desc)[0])
            // An empty id means no video id was found. The post then reaches the last block, where
            // its URL makes it 100.
            if(vId.isNotEmpty()) {
                return 6
            }
        }




        // Only posts that matched nothing above reach this block. The comparison with false holds
        // only when attachments is non-null and none is "pdf", "doc" or "image", for example a
        // post whose only attachment is a "price" entry. Such a post is 100 when it has a location
        // or a URL, and 0 when it has neither, so a priced text post still gets the text-only
        // layout. A null attachments list gives null, not false, and ends in the final 100.
        if (item != null && item.attachments?.any { it.type == "pdf" || it.type == "doc" || it.type == "image" } == false && item.bg_colour.isEmpty()) {
            if(item.post_loc.isNotEmpty()){
                return 100
            }
            else if(getUrls(item.post_desc).isNotEmpty()){
                return 100
            }
            return 0
        }

        else
            return 100


    }

    /**
     * Maps each view-type code to a layout and a holder class. The pairing must match the casts in
     * onBindViewHolder, which switches on holder.itemViewType; a mismatch throws
     * ClassCastException at bind time. getItemViewType never returns 4, and every code not listed
     * here, 100 included, gets the unknown layout with MediaHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            0 -> {
                // attachToRoot is false because RecyclerView adds the row view to the list itself.
                // Each holder gets the activity and the shared listener.
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_text_only, parent, false)
                holder = LinkPreviewHolder(activity, queueClickListener, view)
            }
            1 -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_text_background, parent, false)
                holder = QuoteHolder(activity, queueClickListener, view)
            }
            2 -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_rich_link, parent, false)
                holder = RichLinkViewHolder(activity, queueClickListener, view)
            }

            3 -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_images, parent, false)
                holder = PreviewHolder(activity, queueClickListener, view)
            }

            5 -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_document, parent, false)
                holder = RichLinkHolder(activity, queueClickListener, view)
            }

            6 ->{
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_youtube, parent, false)
                holder = QueueViewHolder(activity, queueClickListener, view)
            }
            else -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.layout_recyclerview_unknown, parent, false)
                holder = MediaHolder(activity, queueClickListener, view)
            }
        }
        // Exactly one branch above assigns holder, so it is always initialised here.
        return holder
    }


    /**
     * Binds by holder.itemViewType, the code the holder was created for, rather than working the
     * type out again. Most view state is set on both sides of each condition (visible or gone,
     * saved or unsaved) because holders are recycled and would otherwise keep the previous post's
     * state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders of the paged list are left unbound
        val item = getItem(position) ?: return
        // item is non-null from here on. The later ?. and !! on it never change the outcome.
        when (holder.itemViewType) {
            0 -> {

                val viewHolder = holder as LinkPreviewHolder

                // Called from the link listener. It reports a text click only when the description
                // contains no URL by the pattern above. The tapped link itself is opened by the
                // holder's link handler.
                fun onTextClick(view: TextView) {

                    // Scans the description again with the same scheme pattern that getUrls uses
                    // in getItemViewType.
                    val urls: ArrayList<String> = ArrayList()
                    val p = Pattern.compile(
                        "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)",
                        Pattern.CASE_INSENSITIVE
                    )
                    val m = p.matcher(item?.post_desc)
                    while (m.find()) {
                        urls.add(item?.post_desc!!.substring(m.start(0), m.end(0)))
                    }

                    // When no scheme URL is present, attachments decide the action:
                    // TEXT_BACKGROUND when the post has any, TEXT otherwise.
                    if (urls.isEmpty() == true) {
                        if (item?.attachments?.isNotEmpty() == true) {
                            queueClickListener.onTextOnlyClicked(item, QueueFeedActionTypes.TEXT_BACKGROUND)
                        } else {
                            queueClickListener.onTextOnlyClicked(item!!, QueueFeedActionTypes.TEXT)
                        }
                    }
                }
                viewHolder.itemView.textViewPostDescription.text = item?.post_desc
                // Linkify.ALL also turns e-mail addresses, phone numbers and scheme-less web
                // addresses into links, and the scheme pattern matches none of these. A
                // description whose only links are of those kinds is therefore the case in which
                // onTextClick reports. On every link tap the report runs first, then the tap
                // handler.
                BetterLinkMovementMethod.linkify(Linkify.ALL, viewHolder.itemView.textViewPostDescription)
                    .setOnLinkClickListener { textView, url ->
                        onTextClick(textView)
                        RichLinkTapHandler(viewHolder).onClick(textView, url)
                    }


                // Shows post_time, parsed as an ISO timestamp, as relative text.
                viewHolder.itemView.textViewTimeStamp.text = DateUtils.timeAgo(DateUtils.parseIsoDate(item?.post_time))

                // When actionButton is set, the order group is shown and its label is set to "Rs."
                // plus the name of each "price" attachment in turn, so the last one wins. For
                // example, a name of 250 shows Rs.250.
                if (item?.actionButton == true) {
                    viewHolder.itemView.groupOrder.visibility = View.VISIBLE
                    item.attachments.forEach { attachment ->
                        if (attachment.type == "price") {
                            viewHolder.itemView.txtorder.text = "Rs.".toString() + "${attachment.name}"
                        }
                    }
                } else {
                    viewHolder.itemView.groupOrder.visibility = View.GONE
                }

                // In this layout, share, more and card taps all go to onUnknownFeedAction, the
                // same callback the fallback layout uses. A card tap counts as MORE.
                viewHolder.itemView.imageViewShare.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item!!, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.textViewShare.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item!!, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.imageViewMore.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item!!, QueueFeedActionTypes.MORE)
                }
                viewHolder.itemView.cardView.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item!!, QueueFeedActionTypes.MORE)
                }


                // The label and the icon are both set on every bind, so a recycled row never shows
                // the previous post's bookmark state. This only shows the flag; taps report
                // BOOKMARK to the listener.
                if (item!!.bookmarked) {
                    viewHolder.itemView.textViewSave.text = "Saved"
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_black_24dp)
                } else {
                    viewHolder.itemView.textViewSave.setText(R.string.save)
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_border_black_24dp)
                }

                // The order button is wired even when groupOrder is gone, and it reports
                // ORDERACTION.
                viewHolder.itemView.btnOrder.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item, QueueFeedActionTypes.ORDERACTION)
                }

                viewHolder.itemView.imageViewBookmark.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item, QueueFeedActionTypes.BOOKMARK)
                }
                viewHolder.itemView.textViewSave.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item, QueueFeedActionTypes.BOOKMARK)
                }

                // A new layout manager and ChannelChipAdapter replace whatever a recycled row
                // held, so the horizontal strip shows only this post's tags.
                val horizontalLayoutManagaer = LinearLayoutManager(holder.itemView.context)
                horizontalLayoutManagaer.orientation = RecyclerView.HORIZONTAL
                val adapter = ChannelChipAdapter(item.tags)
                viewHolder.itemView.recyclerViewChannels.layoutManager = horizontalLayoutManagaer
                viewHolder.itemView.recyclerViewChannels.adapter = adapter
            }
            1 -> {
                val viewHolder = holder as QuoteHolder

                // Unlike the other layouts, this one reports a text click on every link tap,
                // whatever URLs the description contains. It reports TEXT_BACKGROUND when the post
                // has attachments and TEXT otherwise.
                fun onTextClick(view: TextView) {

                    val urls: ArrayList<String> = ArrayList()
                    val p = Pattern.compile(
                        "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)",
                        Pattern.CASE_INSENSITIVE
                    )
                    val m = p.matcher(item?.post_desc)
                    while (m.find()) {
                        urls.add(item?.post_desc!!.substring(m.start(0), m.end(0)))
                    }

                    if (item?.attachments?.isNotEmpty() == true) {
                        queueClickListener.onTextOnlyClicked(item, QueueFeedActionTypes.TEXT_BACKGROUND)
                    } else {
                        queueClickListener.onTextOnlyClicked(item!!, QueueFeedActionTypes.TEXT)
                    }
                }
                viewHolder.itemView.textViewPostDescription.text = item?.post_desc
                BetterLinkMovementMethod.linkify(Linkify.ALL, viewHolder.itemView.textViewPostDescription)
                    .setOnLinkClickListener { textView, url ->
                        onTextClick(textView)
                        // RichLinkLinkHandler receives the tapped URL after the report above.
                        RichLinkLinkHandler(viewHolder).onClick(textView, url)
                    }

                viewHolder.itemView.textViewTimeStamp.text = DateUtils.timeAgo(DateUtils.parseIsoDate(item?.post_time))

                if (item?.actionButton == true) {
                    viewHolder.itemView.groupOrder.visibility = View.VISIBLE
                    item.attachments.forEach { attachment ->
                        if (attachment.type == "price") {
                            viewHolder.itemView.txtorder.text = "Rs.".toString() + "${attachment.name}"
                        }
                    }
                } else {
                    viewHolder.itemView.groupOrder.visibility = View.GONE
                }

                // This is always true here, because type 1 is chosen only for a non-empty
                // bg_colour, so a recycled row's background is always overwritten.
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and a small set
                // of colour names, and throws IllegalArgumentException for any other string.
                if (item!!.bg_colour.isNotEmpty()) {
                    viewHolder.itemView.relativeLayoutBackground.setBackgroundColor(Color.parseColor(item.bg_colour))
                }

                // Every action in this layout goes to onQuoteBackgroundItemClicked, with the
                // matching action type.
                viewHolder.itemView.imageViewShare.setOnClickListener {
                    queueClickListener.onQuoteBackgroundItemClicked(item, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.textViewShare.setOnClickListener {
                    queueClickListener.onQuoteBackgroundItemClicked(item, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.imageViewMore.setOnClickListener {
                    queueClickListener.onQuoteBackgroundItemClicked(item, QueueFeedActionTypes.MORE)
                }

                viewHolder.itemView.cardView.setOnClickListener {
                    queueClickListener.onQuoteBackgroundItemClicked(item!!, QueueFeedActionTypes.MORE)
                }

                viewHolder.itemView.btnOrder.setOnClickListener {
                    queueClickListener.onQuoteBackgroundItemClicked(item, QueueFeedActionTypes.ORDERACTION)
                }

                if (item.bookmarked) {
                    viewHolder.itemView.textViewSave.text = "Saved"
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_black_24dp)
                } else {
                    viewHolder.itemView.textViewSave.setText(R.string.save)
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_border_black_24dp)
                }
                viewHolder.itemView.imageViewBookmark.setOnClickListener {
                    queueClickListener.onQuoteBackgroundItemClicked(item, QueueFeedActionTypes.BOOKMARK)
                }
                viewHolder.itemView.textViewSave.setOnClickListener {
                    queueClickListener.onQuoteBackgroundItemClicked(item, QueueFeedActionTypes.BOOKMARK)
                }

                // As in the other layouts, a new chip adapter is set on each bind so that tags
                // from a recycled row do not stay.
                val horizontalLayoutManagaer = LinearLayoutManager(holder.itemView.context)
                horizontalLayoutManagaer.orientation = RecyclerView.HORIZONTAL
                val adapter = ChannelChipAdapter(item.tags)
                viewHolder.itemView.recyclerViewChannels.layoutManager = horizontalLayoutManagaer
                viewHolder.itemView.recyclerViewChannels.adapter = adapter
            }
            2 -> {
                val viewHolder = holder as RichLinkViewHolder

                fun onTextClick(view: TextView) {

                    val urls: ArrayList<String> = ArrayList()
                    val p = Pattern.compile(
                        "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)",
                        Pattern.CASE_INSENSITIVE
                    )
                    val m = p.matcher(item?.post_desc)
                    while (m.find()) {
                        urls.add(item?.post_desc!!.substring(m.start(0), m.end(0)))
                    }
                    if (urls.isEmpty() == true) {
                        if (item?.attachments?.isNotEmpty() == true) {
                            queueClickListener.onTextOnlyClicked(item, QueueFeedActionTypes.TEXT_BACKGROUND)
                        } else {
                            queueClickListener.onTextOnlyClicked(item!!, QueueFeedActionTypes.TEXT)
                        }
                    }
                }
                // Link taps follow the reporting rule of type 0, then go to RichLinkUrlHandler.
                viewHolder.itemView.textViewPostDescription.text = item.post_desc
                BetterLinkMovementMethod.linkify(Linkify.ALL, viewHolder.itemView.textViewPostDescription)
                    .setOnLinkClickListener { textView, url ->
                        onTextClick(textView)
                        RichLinkUrlHandler(viewHolder).onClick(textView, url)
                    }

                // The description view is hidden when post_desc is empty and shown otherwise; both
                // cases are set because the holder may be recycled.
                viewHolder.itemView.textViewPostDescription.visibility =
                    if (item!!.post_desc.isEmpty()) View.GONE else View.VISIBLE

                if (item.actionButton == true) {
                    viewHolder.itemView.groupOrder.visibility = View.VISIBLE
                    item.attachments.forEach { attachment ->
                        if (attachment.type == "price") {
                            viewHolder.itemView.txtorder.text = "Rs.".toString() + "${attachment.name}"
                        }
                    }
                } else {
                    viewHolder.itemView.groupOrder.visibility = View.GONE
                }

                viewHolder.itemView.textViewTimeStamp.text = DateUtils.timeAgo(DateUtils.parseIsoDate(item.post_time))

                // Collects the description's URLs again with the pattern getItemViewType used.
                // Type 2 is chosen only when that pattern found at least one URL in this same
                // text, so links[0] exists here. Only that first URL gets a preview.
                val yes = item.post_desc.toString()
                val links: ArrayList<String> = ArrayList()
                val regex =
                    "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)"
                val p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
                val m = p.matcher(yes)
                while (m.find()) {
                    val url = yes.substring(m.start(0), m.end(0))
                    links.add(url)
                }

                // The preview's default tap behaviour is switched off and the holder becomes its
                // click listener, so taps on the preview go through the holder.
                // RichLinkLoadCallback, built on the same holder, is passed as the load callback.
                viewHolder.itemView.richLinkView.setDefaultClickListener(false)
                viewHolder.itemView.richLinkView.setClickListener(viewHolder)
                viewHolder.itemView.richLinkView.setLink(links[0], viewHolder.context, RichLinkLoadCallback(viewHolder))

                // Every action in this layout goes to onURLSharedItemClicked.
                viewHolder.itemView.imageViewShare.setOnClickListener {
                    queueClickListener.onURLSharedItemClicked(item, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.textViewShare.setOnClickListener {
                    queueClickListener.onURLSharedItemClicked(item, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.imageViewMore.setOnClickListener {
                    queueClickListener.onURLSharedItemClicked(item, QueueFeedActionTypes.MORE)
                }
                viewHolder.itemView.cardView.setOnClickListener {
                    queueClickListener.onURLSharedItemClicked(item, QueueFeedActionTypes.MORE)
                }


                viewHolder.itemView.btnOrder.setOnClickListener {
                    queueClickListener.onURLSharedItemClicked(item, QueueFeedActionTypes.ORDERACTION)
                }

                if (item.bookmarked) {
                    viewHolder.itemView.textViewSave.text = "Saved"
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_black_24dp)
                } else {
                    viewHolder.itemView.textViewSave.setText(R.string.save)
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_border_black_24dp)
                }
                viewHolder.itemView.imageViewBookmark.setOnClickListener {
                    queueClickListener.onURLSharedItemClicked(item, QueueFeedActionTypes.BOOKMARK)
                }
                viewHolder.itemView.textViewSave.setOnClickListener {
                    queueClickListener.onURLSharedItemClicked(item, QueueFeedActionTypes.BOOKMARK)
                }

                val horizontalLayoutManagaer = LinearLayoutManager(holder.itemView.context)
                horizontalLayoutManagaer.orientation = RecyclerView.HORIZONTAL
                val adapter = ChannelChipAdapter(item.tags)
                viewHolder.itemView.recyclerViewChannels.layoutManager = horizontalLayoutManagaer
                viewHolder.itemView.recyclerViewChannels.adapter = adapter
            }

            3 -> {
                val viewHolder = holder as PreviewHolder

                // Reports by the same rule as type 0, then RichLinkTextHandler handles the tapped
                // URL.
                fun onTextClick(view: TextView) {

                    val urls: ArrayList<String> = ArrayList()
                    val p = Pattern.compile(
                        "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)",
                        Pattern.CASE_INSENSITIVE
                    )
                    val m = p.matcher(item?.post_desc)
                    while (m.find()) {
                        urls.add(item?.post_desc!!.substring(m.start(0), m.end(0)))
                    }

                    if (urls.isEmpty() == true) {
                        if (item?.attachments?.isNotEmpty() == true) {
                            queueClickListener.onTextOnlyClicked(item, QueueFeedActionTypes.TEXT_BACKGROUND)
                        } else {
                            queueClickListener.onTextOnlyClicked(item!!, QueueFeedActionTypes.TEXT)
                        }
                    }
                }
                viewHolder.itemView.textViewPostDescription.text = item.post_desc
                BetterLinkMovementMethod.linkify(Linkify.ALL, viewHolder.itemView.textViewPostDescription)
                    .setOnLinkClickListener { textView, url ->
                        onTextClick(textView)
                        RichLinkTextHandler(viewHolder).onClick(textView, url)
                    }


                // An empty description is hidden, so an images-only post shows just the slider.
                viewHolder.itemView.textViewPostDescription.visibility =
                    if (item?.post_desc!!.isEmpty()) View.GONE else View.VISIBLE


                viewHolder.itemView.textViewTimeStamp.text = DateUtils.timeAgo(DateUtils.parseIsoDate(item.post_time))

                if (item.actionButton == true) {
                    viewHolder.itemView.groupOrder.visibility = View.VISIBLE
                    item.attachments.forEach { attachment ->
                        if (attachment.type == "price") {
                            viewHolder.itemView.txtorder.text = "Rs.".toString() + "${attachment.name}"
                        }
                    }
                } else {
                    viewHolder.itemView.groupOrder.visibility = View.GONE
                }

                // Only "image" attachments feed the slider, in attachment order. Each link is
                // prefixed with the media_base_url string resource to form the full address. Type
                // 3 guarantees at least one image, so this list is never empty here.
                val imageList = ArrayList<String>()
                for (image in item.attachments) {
                    if (image.type == "image") {
                        imageList.add(activity.getString(R.string.media_base_url) + image.link)
                    }
                }
                // Padding is reset and a new ImageSliderAdapter replaces the recycled one on each
                // bind, so pages from the previous post never show. The slider gets the shared
                // listener as well.
                viewHolder.itemView.viewPager.setPadding(0, 0, 0, 0)
                viewHolder.itemView.viewPager.adapter =
                    ImageSliderAdapter(
                        activity,
                        imageList.toTypedArray(),
                        queueClickListener
                    )
                // The page indicator shows only when there is more than one image: one image hides
                // it, three images show it.
                viewHolder.itemView.indicator.visibility = if (imageList.size != 1) View.VISIBLE else View.GONE
                // Every action in this layout goes to onImagesItemClicked.
                viewHolder.itemView.imageViewShare.setOnClickListener {
                    queueClickListener.onImagesItemClicked(item, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.textViewShare.setOnClickListener {
                    queueClickListener.onImagesItemClicked(item, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.imageViewMore.setOnClickListener {
                    queueClickListener.onImagesItemClicked(item, QueueFeedActionTypes.MORE)
                }

                viewHolder.itemView.cardView.setOnClickListener {
                    queueClickListener.onImagesItemClicked(item, QueueFeedActionTypes.MORE)
                }

                viewHolder.itemView.btnOrder.setOnClickListener {
                    queueClickListener.onImagesItemClicked(item, QueueFeedActionTypes.ORDERACTION)
                }

                if (item.bookmarked) {
                    viewHolder.itemView.textViewSave.text = "Saved"
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_black_24dp)
                } else {
                    viewHolder.itemView.textViewSave.setText(R.string.save)
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_border_black_24dp)
                }
                viewHolder.itemView.imageViewBookmark.setOnClickListener {
                    queueClickListener.onImagesItemClicked(item, QueueFeedActionTypes.BOOKMARK)
                }
                viewHolder.itemView.textViewSave.setOnClickListener {
                    queueClickListener.onImagesItemClicked(item, QueueFeedActionTypes.BOOKMARK)
                }
                val horizontalLayoutManagaer = LinearLayoutManager(holder.itemView.context)
                horizontalLayoutManagaer.orientation = RecyclerView.HORIZONTAL
                val adapter = ChannelChipAdapter(item.tags)
                viewHolder.itemView.recyclerViewChannels.layoutManager = horizontalLayoutManagaer
                viewHolder.itemView.recyclerViewChannels.adapter = adapter
            }


            5 -> {
                val viewHolder = holder as RichLinkHolder

                fun onTextClick(view: TextView) {

                    val urls: ArrayList<String> = ArrayList()
                    val p = Pattern.compile(
                        "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)",
                        Pattern.CASE_INSENSITIVE
                    )
                    val m = p.matcher(item?.post_desc)
                    while (m.find()) {
                        urls.add(item?.post_desc!!.substring(m.start(0), m.end(0)))
                    }

                    if (urls.isEmpty() == true) {
                        if (item?.attachments?.isNotEmpty() == true) {
                            queueClickListener.onTextOnlyClicked(item, QueueFeedActionTypes.TEXT_BACKGROUND)
                        } else {
                            queueClickListener.onTextOnlyClicked(item!!, QueueFeedActionTypes.TEXT)
                        }
                    }
                }
                // Link taps report by the type 0 rule, then go to RichLinkClickHandler.
                viewHolder.itemView.textViewPostDescription.text = item.post_desc
                BetterLinkMovementMethod.linkify(Linkify.ALL, viewHolder.itemView.textViewPostDescription)
                    .setOnLinkClickListener { textView, url ->
                        onTextClick(textView)
                        RichLinkClickHandler(viewHolder).onClick(textView, url)
                    }

                // The description is hidden when empty, so a document-only post shows just the
                // file card.
                viewHolder.itemView.textViewPostDescription.visibility =
                    if (item!!.post_desc.isEmpty()) View.GONE else View.VISIBLE

                if (item.actionButton == true) {
                    viewHolder.itemView.groupOrder.visibility = View.VISIBLE
                    item.attachments.forEach { attachment ->
                        if (attachment.type == "price") {
                            viewHolder.itemView.txtorder.text = "Rs.".toString() + "${attachment.name}"
                        }
                    }
                } else {
                    viewHolder.itemView.groupOrder.visibility = View.GONE
                }

                viewHolder.itemView.textViewTimeStamp.text = DateUtils.timeAgo(DateUtils.parseIsoDate(item.post_time))
                // "pdf" and "doc" attachments fill the thumbnail, the name and the download tap.
                // With several documents, the last one wins.
                for (file in item.attachments) {
                    // The thumbnail address is media_base_url plus the file's thumbnail path. Type
                    // 5 guarantees at least one such file, so the thumbnail, the name and the tap
                    // listener are always replaced on bind. Each listener captures its own file.
                    if (file.type == "pdf" || file.type == "doc") {
                        ImageLoader.loadImage(
                            viewHolder.itemView.imageViewDocumentThumbnail,
                            activity.getString(R.string.media_base_url) + file.thumbnail
                        )
                        viewHolder.itemView.textViewDocumentName.text = file.name
                        viewHolder.itemView.frameLayoutPost.setOnClickListener {
                            DocumentClickListener(0, file, viewHolder).onClick(it)
                        }
                    }
                }

                // Every action in this layout goes to onDocumentitemClicked.
                viewHolder.itemView.imageViewShare.setOnClickListener {
                    queueClickListener.onDocumentitemClicked(item, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.textViewShare.setOnClickListener {
                    queueClickListener.onDocumentitemClicked(item, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.imageViewMore.setOnClickListener {
                    queueClickListener.onDocumentitemClicked(item, QueueFeedActionTypes.MORE)
                }

                viewHolder.itemView.cardView.setOnClickListener {
                    queueClickListener.onDocumentitemClicked(item, QueueFeedActionTypes.MORE)
                }

                viewHolder.itemView.btnOrder.setOnClickListener {
                    queueClickListener.onDocumentitemClicked(item, QueueFeedActionTypes.ORDERACTION)
                }

                if (item.bookmarked) {
                    viewHolder.itemView.textViewSave.text = "Saved"
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_black_24dp)
                } else {
                    viewHolder.itemView.textViewSave.setText(R.string.save)
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_border_black_24dp)
                }
                viewHolder.itemView.imageViewBookmark.setOnClickListener {
                    queueClickListener.onDocumentitemClicked(item, QueueFeedActionTypes.BOOKMARK)
                }
                viewHolder.itemView.textViewSave.setOnClickListener {
                    queueClickListener.onDocumentitemClicked(item, QueueFeedActionTypes.BOOKMARK)
                }

                val horizontalLayoutManagaer = LinearLayoutManager(holder.itemView.context)
                horizontalLayoutManagaer.orientation = RecyclerView.HORIZONTAL
                val adapter = ChannelChipAdapter(item.tags)
                viewHolder.itemView.recyclerViewChannels.layoutManager = horizontalLayoutManagaer
                viewHolder.itemView.recyclerViewChannels.adapter = adapter

            }

            6 -> {
                val viewHolder = holder as QueueViewHolder
                // The YouTube row is bound entirely by QueueViewHolder.bind; none of the wiring
                // shared by the other branches applies.
                viewHolder.bind(item)
            }
            else -> {
                // Covers 100 and any other code. Placeholders never get here because of the early
                // return above. The wiring matches type 0, down to the onUnknownFeedAction
                // callbacks; only the holder, the layout and the link handler,
                // RichLinkOpenHandler, differ.
                val viewHolder = holder as MediaHolder

                fun onTextClick(view: TextView) {

                    val urls: ArrayList<String> = ArrayList()
                    val p = Pattern.compile(
                        "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;\$()~_?\\+-=\\\\\\.&]*)",
                        Pattern.CASE_INSENSITIVE
                    )
                    val m = p.matcher(item?.post_desc)
                    while (m.find()) {
                        urls.add(item?.post_desc!!.substring(m.start(0), m.end(0)))
                    }

                    if (urls.isEmpty() == true) {
                        if (item?.attachments?.isNotEmpty() == true) {
                            queueClickListener.onTextOnlyClicked(item, QueueFeedActionTypes.TEXT_BACKGROUND)
                        } else {
                            queueClickListener.onTextOnlyClicked(item!!, QueueFeedActionTypes.TEXT)
                        }
                    }
                }
                viewHolder.itemView.textViewPostDescription.text = item?.post_desc
                BetterLinkMovementMethod.linkify(Linkify.ALL, viewHolder.itemView.textViewPostDescription)
                    .setOnLinkClickListener { textView, url ->
                        onTextClick(textView)
                        RichLinkOpenHandler(viewHolder).onClick(textView, url)
                    }

                viewHolder.itemView.textViewTimeStamp.text = DateUtils.timeAgo(DateUtils.parseIsoDate(item?.post_time))

                // The price label follows the same last-"price"-wins rule as the other layouts.
                if (item?.actionButton == true) {
                    viewHolder.itemView.groupOrder.visibility = View.VISIBLE
                    item.attachments.forEach { attachment ->
                        if (attachment.type == "price") {
                            viewHolder.itemView.txtorder.text = "Rs.".toString() + "${attachment.name}"
                        }
                    }
                } else {
                    viewHolder.itemView.groupOrder.visibility = View.GONE
                }
                viewHolder.itemView.imageViewShare.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item!!, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.textViewShare.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item!!, QueueFeedActionTypes.LINK_SHARE)
                }

                viewHolder.itemView.imageViewMore.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item!!, QueueFeedActionTypes.MORE)
                }

                viewHolder.itemView.cardView.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item!!, QueueFeedActionTypes.MORE)
                }
                // Bookmark label and icon are set on both sides, as in the other layouts, for
                // recycled holders.
                if (item!!.bookmarked) {
                    viewHolder.itemView.textViewSave.text = "Saved"
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_black_24dp)
                } else {
                    viewHolder.itemView.textViewSave.setText(R.string.save)
                    viewHolder.itemView.imageViewBookmark.setImageResource(R.drawable.ic_bookmark_border_black_24dp)
                }

                viewHolder.itemView.btnOrder.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item, QueueFeedActionTypes.ORDERACTION)
                }

                viewHolder.itemView.imageViewBookmark.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item, QueueFeedActionTypes.BOOKMARK)
                }
                viewHolder.itemView.textViewSave.setOnClickListener {
                    queueClickListener.onUnknownFeedAction(item, QueueFeedActionTypes.BOOKMARK)
                }
                // A fresh chip strip for this post's tags replaces the recycled one.
                val horizontalLayoutManagaer = LinearLayoutManager(holder.itemView.context)
                horizontalLayoutManagaer.orientation = RecyclerView.HORIZONTAL
                val adapter = ChannelChipAdapter(item.tags)
                viewHolder.itemView.recyclerViewChannels.layoutManager = horizontalLayoutManagaer
                viewHolder.itemView.recyclerViewChannels.adapter = adapter
            }
        }
    }
}

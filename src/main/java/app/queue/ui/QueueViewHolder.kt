/*
 * Fills one row of a queue feed from a Queue: a linkified description, a relative timestamp, an
 * optional order price, an embedded YouTube player, bookmark state and a horizontal strip of tag
 * chips. The video id comes from the first link found in the description. The player receives a
 * VideoStartListener that loads the video once the player is ready, plus a full-screen listener
 * that the holder stores so the next bind can remove it. Every clickable view gets an
 * ActionClickListener whose integer code selects which QueueListener callback runs.
 */
package app.queue.ui

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.channels2.ChannelChipAdapter
import app.listener.QueueListener
import app.res.ViewIds
import app.ui.util.DateUtils
import app.ui.util.LinkType
import app.util.extractVideoId
import app.util.openLink
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import android.text.util.Linkify
import com.syrano.activesystems.R
import com.syrano.data.model.Queue
import com.syrano.ui.MainActivity
import com.syrano.utils.ExpandableTextView
import java.util.regex.Pattern

/**
 * The activity must be a MainActivity, because bind casts it to one to reach its lifecycle.
 */
class QueueViewHolder(private val activity: Activity, val queueListener: QueueListener,
                      itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Holds the full-screen listener from the last bind, so that bind can remove it from the
     * player view before adding a new one.
     */
    private var fullScreenListener: YouTubePlayerFullScreenListener? = null

    fun bind(queue: Queue) {
        itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription).text = queue.post_desc
        // Linkify.ALL turns every kind of link text Linkify recognises into a span; returning true
        // from the click handler marks the click as handled after activity.openLink opens the url.
        BetterLinkMovementMethod.linkify(Linkify.ALL,itemView.findViewById<ExpandableTextView>(ViewIds.textViewPostDescription)).setOnLinkClickListener(object :
            BetterLinkMovementMethod.OnLinkClickListener {
            override fun onClick(tv: TextView?, url: String): Boolean {
                activity.openLink(url)
                return true
            }
        })
        // post_time is parsed as an ISO date and then shown as a time relative to now.
        itemView.findViewById<TextView>(ViewIds.textViewTimeStamp).text = DateUtils.timeAgo(DateUtils.parseIsoDate(queue.post_time))
            // A null actionButton counts as false, which hides the order group.
            if (queue.actionButton ?: false){
                itemView.findViewById<Group>(ViewIds.groupOrder).visibility = View.VISIBLE
                // Each attachment of type "price" writes to txtorder, so when there are several
                // the last one wins; a name of "250" shows "Rs.250".
                queue.attachments.map {
                    if(it.type.equals("price"))
                        itemView.findViewById<TextView>(ViewIds.txtorder).text = "Rs."+it.name
                }
            }else
                itemView.findViewById<Group>(ViewIds.groupOrder).visibility = View.GONE
           val description = queue.post_desc
            // Collect every link found in the post description
            val urls = ArrayList<String>()
            val urlPattern = Pattern.compile(
                "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)",
                Pattern.CASE_INSENSITIVE
            )
            if (description != null) {
                val matcher = urlPattern.matcher(description)
                while (matcher.find()) {
                    // Links are collected in the order they appear, so urls[0] is the first link
                    // in the description.
                    urls.add(description.substring(matcher.start(0), matcher.end(0)))
                }
            }
            // The video id is taken from the first link
            val videoId = urls[0].extractVideoId()
            // Register the player view as an observer of the activity's lifecycle
            (activity as MainActivity).lifecycle.addObserver(itemView.findViewById<YouTubePlayerView>(ViewIds.youtube_player_view))
            // On entering full screen the listener gets the video id before the player's own exitFullScreen() call
            // runs.
            // The listener of an earlier bind goes first, so a recycled row opens only its own video.
            fullScreenListener?.let { itemView.findViewById<YouTubePlayerView>(ViewIds.youtube_player_view).removeFullScreenListener(it) }
            fullScreenListener = object: YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
                queueListener.onItemRemoved(videoId)
                    itemView.findViewById<YouTubePlayerView>(ViewIds.youtube_player_view).exitFullScreen()
        }

            // Exiting full screen needs no action, because entering it already handed off the
            // video and left full screen.
            override fun onYouTubePlayerExitFullScreen() {}
        }
            // The non-null assertion holds because fullScreenListener was assigned on the
            // statement just above.
            itemView.findViewById<YouTubePlayerView>(ViewIds.youtube_player_view).addFullScreenListener(fullScreenListener!!)
            // Once the player is ready, this listener loads this bind's videoId.
            itemView.findViewById<YouTubePlayerView>(ViewIds.youtube_player_view).addYouTubePlayerListener(VideoStartListener(videoId))
            // Action codes: 0 and 1 are the bookmark icon and label, 2 and 3 the share icon and
            // label, 4 the more icon, 5 the whole card and 6 the order button.
            itemView.findViewById<ImageView>(ViewIds.imageViewShare).setOnClickListener(ActionClickListener(2, this, queue))
            itemView.findViewById<TextView>(ViewIds.textViewShare).setOnClickListener(ActionClickListener(3, this, queue))
            itemView.findViewById<ImageView>(ViewIds.imageViewMore).setOnClickListener(ActionClickListener(4, this, queue))
            itemView.findViewById<CardView>(ViewIds.cardView).setOnClickListener(ActionClickListener(5, this, queue))
            itemView.findViewById<AppCompatButton>(ViewIds.btnOrder).setOnClickListener(ActionClickListener(6, this, queue))
            // Both branches set the save label, so a recycled row never keeps "Saved" from an
            // earlier bind.
            if (queue.bookmarked){
                // "Saved" is a literal string, while the unsaved label comes from the save string
                // resource.
                itemView.findViewById<TextView>(ViewIds.textViewSave).text = "Saved"
                itemView.findViewById<ImageView>(ViewIds.imageViewBookmark).setImageResource(R.drawable.ic_bookmark_black_24dp)
            }else{
                itemView.findViewById<TextView>(ViewIds.textViewSave).setText(R.string.save)
                itemView.findViewById<ImageView>(ViewIds.imageViewBookmark).setImageResource(R.drawable.ic_bookmark_border_black_24dp)
            }
            // The click passes the bookmarked value captured at bind time, so the listener
            // receives the state from before the toggle.
            itemView.findViewById<ImageView>(ViewIds.imageViewBookmark).setOnClickListener(ActionClickListener(0, this, queue))
            itemView.findViewById<TextView>(ViewIds.textViewSave).setOnClickListener(ActionClickListener(1, this, queue))

            //  Set recyclerview channels
            val linearLayoutManager = LinearLayoutManager(itemView.context)
            // A horizontal orientation lays the tag chips out in one row that scrolls sideways.
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL)

            val adapter: RecyclerView.Adapter<*>
            // A new layout manager and a new ChannelChipAdapter built from the tags replace the
            // old ones on every bind.
            val caption:List<String> = queue.tags
            adapter = ChannelChipAdapter(caption)
            itemView.findViewById<RecyclerView>(ViewIds.recyclerViewChannels).setLayoutManager(linearLayoutManager)
            itemView.findViewById<RecyclerView>(ViewIds.recyclerViewChannels).setAdapter(adapter)
    }

    /**
     * Once onReady() delivers the player, it loads videoId starting at 0 seconds.
     */
    class VideoStartListener(private val videoId: String):AbstractYouTubePlayerListener(){
        override fun onReady(youTubePlayer: YouTubePlayer) {
            // loadVideo starts the video from 0 seconds, whereas cueVideo would only cue it.
            youTubePlayer.loadVideo(videoId,0f)
        }
    }

    // action selects which listener callback a click triggers
    class ActionClickListener(private val action: Int, private val holder:QueueViewHolder,
                              private val queue:Queue):View.OnClickListener{
        override fun onClick(v: View?) {
            // Share and more actions always pass LinkType.YOUTUBE as the link type.
            val type = LinkType.YOUTUBE
            // An action code outside 0 to 6 matches no branch, so the click does nothing.
            when(action){
                // Codes 0 and 1 both toggle the bookmark, passing the post id and its current
                // bookmarked flag.
                0-> holder.queueListener.onToggle(queue._id,queue.bookmarked)
                1-> holder.queueListener.onToggle(queue._id,queue.bookmarked)
                2-> holder.queueListener.onQueueCancel(queue,type)
                3-> holder.queueListener.onQueueCancel(queue,type)
                4-> holder.queueListener.onQueueJoin(queue,type)
                5-> holder.queueListener.onTextClick(queue._id)
                6-> holder.queueListener.onQueueViewClick(holder.itemView,queue)
            }
        }
    }
}

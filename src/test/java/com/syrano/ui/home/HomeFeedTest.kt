package com.syrano.ui.home

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.feed.queue.QueueFeedAdapter
import app.queue.ui.QueueViewHolder
import com.syrano.ui.MainScreenCase
import com.syrano.activesystems.R
import com.syrano.ui.ytfullscreen.YTPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The home feed of the main screen, from the stand-in server: each kind of post with its data, and the emergency button. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeFeedTest : MainScreenCase() {
    override fun prepare() {
        // Turns on the flag the emergency button test depends on.
        app.getSharedPreferences("AppPreference", Context.MODE_PRIVATE).edit().putBoolean("show_emergency_fab", true).commit()
    }

    @Test
    fun everyKindOfPostShowsItsData() {
        // images: the first page, loaded from the stand-in's media
        val picture = File("stubs/server/media/post-image.png").readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val photo = until("the image") { bitmap(row("p20").findViewById<ImageView>(R.id.photoView).drawable) }
        // Only the decoded size is compared with the file's image.
        assertEquals(picture.width to picture.height, photo.width to photo.height)
        // document: its name and its thumbnail from the stand-in
        val document = row("p22")
        assertEquals("form.pdf", document.findViewById<TextView>(R.id.textViewDocumentName).text.toString())
        // The result is unused: the wait passes once the thumbnail holds a bitmap.
        until("the thumbnail") { bitmap(document.findViewById<ImageView>(R.id.imageViewDocumentThumbnail).drawable) }
        // rich link: the title of the stand-in's page, on the third page of the feed
        until("the link's title") {
            (row("p03").findViewById<View>(R.id.richLinkView) as ViewGroup).let { texts(it) }.takeIf { "Office hours change" in it }
        }
        // video: the player's placeholder shows the video; a tap opens the full-screen player
        val video = row("p25")
        val player = video.findViewById<ViewGroup>(R.id.youtube_player_view)
        until("the video") { texts(player).takeIf { "openDay2020" in it } }
        // the row bound again, saved and then not, as a bookmark toggle does
        val holder = list.getChildViewHolder(video) as QueueViewHolder
        // adapterPosition maps the shown row back to its post in the adapter's current list.
        val post = (list.adapter as QueueFeedAdapter).currentList!![holder.adapterPosition]!!
        // Binding a saved copy and then the plain post checks that the label returns to "Save"
        // instead of keeping the saved label.
        holder.bind(post.copy(bookmarked = true))
        holder.bind(post)
        assertEquals("Save", video.findViewById<TextView>(R.id.textViewSave).text.toString())
        player.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(YTPlayerActivity::class.java.name, started.component!!.className)
        assertEquals("openDay2020", started.getStringExtra("videoId"))
        // The tap starts exactly one activity.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun emergencyButtonsCallEntryDialsAndWhatsAppEntryOpensItsChat() {
        // isShown is true only when the button and all its parents are visible.
        val fab = until("the emergency button") { main.findViewById<View>(R.id.emergencyFAB).takeIf { it.isShown } }
        fab.performClick()
        main.findViewById<View>(R.id.fabCall).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.fromParts("tel", "+91 00000 00000", null), dial.data)
        // WhatsApp: a note while it is not installed, then its chat once it is
        fab.performClick()
        main.findViewById<View>(R.id.fabWhatsapp).performClick()
        // Robolectric's package manager has no WhatsApp package until one is installed below.
        assertEquals("Whatsapp not installed", ShadowToast.getTextOfLatestToast())
        // Registering a package of this name is what lets the second tap open the chat instead of
        // the note.
        shadowOf(main.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" }
        })
        fab.performClick()
        main.findViewById<View>(R.id.fabWhatsapp).performClick()
        val chat = shadowOf(main).nextStartedActivity
        assertEquals("com.whatsapp", chat.`package`)
        assertEquals("api.whatsapp.com", chat.data!!.host)
    }

    @Test
    fun pullToRefreshShowsTheNewPostsBannerForFiveSeconds() {
        // Waits until the feed has posts, so the refresh acts on a filled list.
        row("p23")
        // the pull's end calls the layout's listener (its animation does not run here)
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val banner = until("the banner") { main.findViewById<View>(R.id.textViewSeeNew).takeIf { it.visibility == View.VISIBLE } }
        // Moves the looper clock five seconds on so the banner's delayed hide runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.GONE, banner.visibility)
    }

    private val list get() = main.findViewById<RecyclerView>(R.id.recyclerView)

    /** The shown row of the post, scrolling the feed (and so paging it) until the post is there. */
    private fun row(id: String): View = until(id) {
        val posts = (list.adapter as QueueFeedAdapter).currentList.orEmpty()
        val at = posts.indexOfFirst { it?._id == id }
        // While the post is not loaded, scrolling to the last row makes the feed fetch its next
        // page; with 20 posts loaded it scrolls to 19.
        list.scrollToPosition(if (at < 0) posts.size - 1 else at)
        // While the post is missing, at is -1, the lookup returns null and until keeps trying.
        list.findViewHolderForAdapterPosition(at)?.itemView
    }

    private fun bitmap(drawable: Drawable?) = when (drawable) {
        is TransitionDrawable -> (drawable.getDrawable(drawable.numberOfLayers - 1) as? BitmapDrawable)?.bitmap
        is BitmapDrawable -> drawable.bitmap
        else -> null
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T> until(what: String, value: () -> T?): T {
        // Gives up after 20 s of real time.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Each round runs 20 ms of the looper's clock, then sleeps 20 ms of real time so work
            // on other threads, such as network loads, can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            // The check follows the read, so a value arriving in the last round is still returned.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }
}

/*
 * Runs the post screens inside MainActivity's nav host against the server. It covers bookmarking
 * from the feed and from the bookmarks tab, opening a post through a tapped link, sharing text, a
 * card picture, images and a downloaded document, copying text, the image screen, and single posts
 * fetched by _id. Rows are found by words in their post description, among only the children that
 * the current screen's RecyclerView has attached. Shared files come back as file-provider content
 * URIs, which bytes maps onto the cache or external files folder for comparison with the media
 * files. Every wait goes through until, which drains the main looper and polls for up to 15
 * seconds.
 */
package com.syrano.ui.queue

import android.app.DownloadManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.text.style.URLSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import app.feed.queue.QueueFeedAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.syrano.ui.MainScreenCase
import com.syrano.activesystems.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import d.i.a.b.d.n.q_2
import java.io.File
import java.net.URL

/** The post screens and actions, run through MainActivity's nav host against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostScreensTest : MainScreenCase() {
    // the feed never holds channel c3's posts (3, 6, 9, ...): only the stand-in has them
    override fun prepare() {
        // commit writes at once, so the selection of c1 and c2 is stored before the preference is
        // next read.
        app.getSharedPreferences("AppPreference", Context.MODE_PRIVATE).edit().putString("channels_selection", "c1,c2").commit()
    }

    private fun <T> until(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // An exception from the probe, such as a view not found yet, counts as not ready
            // instead of failing the test.
            runCatching(value).getOrNull()?.let { return it }
            // After 15 seconds of wall-clock time, check throws IllegalStateException naming what
            // was awaited.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The pause lets background loading progress between looper drains.
            Thread.sleep(20)
        }
    }

    /** The shown row whose post text holds the words, on the screen now shown. */
    private fun row(words: String): View = until(words) {
        // The search stays inside the nav host, so the list of the screen now shown is the one
        // used.
        val list = main.findViewById<View>(R.id.nav_host_fragment).findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.textViewPostDescription)?.text?.contains(words) == true }
    }

    private fun rows(): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = main.findViewById<View>(R.id.nav_host_fragment).findViewById<RecyclerView>(R.id.recyclerView)
        // Only attached children are read, and each one must have a description view, otherwise
        // findViewById returns null and reading its text throws.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewPostDescription).text.toString() }
    }

    private fun openPost(id: String, words: String): View {
        // Opens the single post screen with the post's id as its "_id" argument.
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_queue, bundleOf("_id" to id))
        return row(words)
    }

    private fun chooser(): Intent = until("a chooser") {
        // Each call pops one started intent, so intents other than a chooser are consumed and
        // dropped while waiting.
        shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }
    }.getParcelableExtra(Intent.EXTRA_INTENT)!!

    /**
     * Bottom sheets are looked up by tag in the nav host fragment's child fragment manager.
     */
    private fun host() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager

    /**
     * Reads a media file from stubs/server/media, relative to the working directory.
     */
    private fun media(name: String) = File("stubs/server/media/$name").readBytes()

    /** The file behind a content URI of the file provider (its paths: cache and external files). */
    private fun bytes(uri: Uri): ByteArray {
        assertEquals("com.syrano.activesystems.myUniquefileprovider", uri.authority)
        val root = mapOf("cache" to main.cacheDir, "external_files" to main.getExternalFilesDir(null))
        // The first segment picks the root and the rest is the path beneath it; for example, a URI
        // path of cache/a.png maps to a.png inside cacheDir.
        return File(root[uri.pathSegments[0]], uri.pathSegments.drop(1).joinToString("/")).readBytes()
    }

    /** Taps the one link in the text view, as a finger would. */
    private fun tapLink(text: TextView) {
        val link = (text.text as Spanned).getSpans(0, text.text.length, URLSpan::class.java).single()
        // Two characters into the link, so the touch lands inside it rather than on its edge.
        val offset = (text.text as Spanned).getSpanStart(link) + 2
        val x = text.totalPaddingLeft + text.layout.getPrimaryHorizontal(offset)
        // Two pixels above the baseline keeps the point on the link's line.
        val y = text.totalPaddingTop + text.layout.getLineBaseline(text.layout.getLineForOffset(offset)) - 2f
        val time = SystemClock.uptimeMillis()
        text.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down and then an up 50 ms later at the same point read as a tap, which the text's link
        // handling acts on at ACTION_UP.
        text.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun bookmarksFromTheFeedAndOpenFromTheBookmarks() {
        row("(post 23)").findViewById<View>(R.id.imageViewBookmark).performClick()
        row("(post 22)").findViewById<View>(R.id.imageViewBookmark).performClick()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_bookmark
        // Both bookmarked posts show on the bookmarks tab; taking post 23 off there leaves only
        // post 22.
        row("(post 22)")
        row("(post 23)").findViewById<View>(R.id.imageViewBookmark).performClick()
        until("post 23 off the bookmarks") { rows().takeIf { it.size == 1 } }
        val post22 = "Application form, fill in and return to forms@school.example (post 22)"
        assertEquals(listOf(post22), rows())

        // a row opens its post when a link in its text is tapped (and the text has no web address)
        tapLink(row("(post 22)").findViewById(R.id.textViewPostDescription))
        // The tap navigates to the single post screen, which then holds only post 22.
        assertEquals(R.id.navigation_queue, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        until("the single post") { rows().takeIf { it == listOf(post22) } }

        // the last bookmark taken off leaves the list empty
        main.findNavController(R.id.nav_host_fragment).navigateUp()
        row("(post 22)").findViewById<View>(R.id.imageViewBookmark).performClick()
        until("no bookmarks") { rows().takeIf { it.isEmpty() } }
    }

    @Test
    fun shareCopyImagesAndLinks() {
        // text
        openPost("p01", "(post 1)").findViewById<View>(R.id.imageViewShare).performClick()
        assertEquals("Office hours are 9 to 5 on weekdays. (post 1)", chooser().getStringExtra(Intent.EXTRA_TEXT))
        // copy, from "more"
        row("(post 1)").findViewById<View>(R.id.imageViewMore).performClick()
        // The copy sheet appears under this tag once the more button is tapped.
        until("the copy sheet") { host().findFragmentByTag("queue_dialog_fragment")?.view }
            .findViewById<View>(R.id.bottom_sheet_copy).performClick()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals("Office hours are 9 to 5 on weekdays. (post 1)", clipboard.primaryClip!!.getItemAt(0).text)
        // a coloured post, shared as a picture of its card
        openPost("p02", "(post 2)").findViewById<View>(R.id.imageViewShare).performClick()
        val sheet = until("the share sheet") { host().findFragmentByTag("share_bottom_fragment")?.view }
        sheet.findViewById<View>(R.id.textViewShare).performClick()
        val card = chooser()
        assertEquals("Stay safe: wash your hands often. (post 2)", card.getStringExtra(Intent.EXTRA_TEXT))
        val picture = bytes(card.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        val shown = sheet.findViewById<View>(R.id.staticPostLayout)
        // The shared picture has the pixel size of the card view shown in the sheet.
        assertEquals(shown.width to shown.height, picture.width to picture.height)

        // a post with no image to save says so
        val timetable = (openPost("p05", "(post 5)").parent as RecyclerView).adapter as QueueFeedAdapter
        q_2.g5(main, timetable.currentList!!.single()!!.let { it.copy(attachments = it.attachments + it.attachments) })
        // Only this exact note ends the wait.
        until("the note") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Unable to share this..." } }

        // images, each saved from the stand-in's media
        val images = openPost("p04", "(post 4)")
        images.findViewById<View>(R.id.imageViewShare).performClick()
        val sent = chooser()
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        val uris = sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Each shared URI, in order, must decode to the same pixels as the matching media file.
        listOf("post-image.png", "post-image-2.png").forEachIndexed { i, name ->
            val original = BitmapFactory.decodeByteArray(media(name), 0, media(name).size)
            val shared = BitmapFactory.decodeByteArray(bytes(uris[i]), 0, bytes(uris[i]).size)
            assertEquals("content", uris[i].scheme)
            assertTrue(name, original.sameAs(shared))
        }
        // tapping an image opens the image screen with the post's images
        until("an image page") { images.findViewById<View>(R.id.photoView) }.performClick()
        val navController = main.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.navigation_image, navController.currentDestination!!.id)
        assertEquals(listOf("/post-image.png", "/post-image-2.png"),
            navController.currentBackStackEntry!!.arguments!!.getStringArray("images")!!.map { it.substringAfter("/files") })
        until("the full screen page") { main.findViewById<View>(R.id.photoViewFullScreen) }

        // a document: the test plays the download manager's part, as the device would
        openPost("p05", "(post 5)").findViewById<View>(R.id.imageViewShare).performClick()
        val downloads = shadowOf(main.getSystemService(DownloadManager::class.java))
        // Download ids from 0 to 9 are probed; the first one with a request belongs to the
        // document.
        val id = until("the download") { (0L..9L).firstOrNull { downloads.getRequest(it) != null } }
        val request = downloads.getRequest(id)
        // Fetches the request's URI and writes the bytes to its destination, then marks the
        // request successful and broadcasts completion, so the app goes on to share the file.
        File(shadowOf(request).destination.path!!).writeBytes(URL(shadowOf(request).uri.toString()).readBytes())
        shadowOf(request).status = DownloadManager.STATUS_SUCCESSFUL
        main.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        val document = chooser()
        assertEquals("application/pdf", document.type)
        // The shared document is a PDF whose bytes equal timetable.pdf.
        assertArrayEquals(media("timetable.pdf"), bytes(document.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()))

        // post 3 is only on the stand-in (channel c3): the single post screen asks for it; a link
        // in its text opens its address
        tapLink(openPost("p03", "(post 3)").findViewById(R.id.textViewPostDescription))
        val view = until("the link") { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        // The link opens media_base_url plus "/notice.html" in a view intent.
        assertEquals(main.getString(R.string.media_base_url) + "/notice.html", view.dataString)

        // a post the stand-in does not have ends the spinner on an empty screen
        main.findNavController(R.id.nav_host_fragment).navigate(R.id.navigation_queue, bundleOf("_id" to "p99"))
        until("the spinner gone") {
            // The screen is finished once its progress indicator is gone, and the list then holds
            // no rows.
            main.findViewById<View>(R.id.nav_host_fragment).findViewById<View>(R.id.progress_circular).takeIf { it.visibility == View.GONE }
        }
        assertEquals(emptyList<String>(), rows())
    }
}

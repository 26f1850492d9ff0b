/*
 * Loads a link preview into RichLinkViewSyrano from a page served by ApiServer and checks its
 * title, description, image and site. It then loads the same link with the server stopped and
 * expects the title to come from MetaDatabase. showLink turns the main looper until the callback
 * reports completion, so work posted to the main thread can run.
 */
package com.syrano.richlink

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import app.callback.ResultCallback
import app.callback.RichLinkIds
import com.syrano.richlink.data.database.MetaDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

@RunWith(RobolectricTestRunner::class)
class RichLinkViewSyranoTest {

    private fun showLink(activity: Activity, url: String): RichLinkViewSyrano {
        val view = RichLinkViewSyrano(activity, null)
        // Only onComplete(true) sets done; errors are ignored and surface as the timeout
        // assertion.
        var done = false
        view.setLink(url, activity, object : ResultCallback {
            override fun onError(e: Exception) {}
            override fun onComplete(value: Boolean) { done = value }
        })
        // Waits up to ten seconds, idling the main looper every 20 ms.
        val end = System.currentTimeMillis() + 10_000
        while (!done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("preview of $url shown", done)
        return view
    }

    @Test
    fun showsThePagePreviewThenReadsItFromTheCache() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val port = ApiServer.PORT + 1
        val url = "http://127.0.0.1:$port/files/notice.html"
        val server = ApiServer.start(port)
        // finally stops the server even when the first load fails, and stopping it before the
        // second load means that load can only come from the cache.
        val fetched = try { showLink(activity, url) } finally { server.stop() }
        assertEquals("Office hours change", fetched.findViewById<TextView>(RichLinkIds.textViewTitle).text.toString())
        assertEquals("From Monday the office opens at 8.", fetched.findViewById<TextView>(RichLinkIds.textViewDescription).text.toString())
        assertEquals("http://127.0.0.1:$port/files/post-image.png", fetched.metaData.image)
        assertEquals("Notice board", fetched.metaData.site)

        // the server is gone: the second view is filled from MetaDatabase once the save has run
        val db = MetaDatabase.getInstance(activity).openHelper.readableDatabase
        val end = System.currentTimeMillis() + 10_000
        // Polling for a meta_data row with this url keeps the second load from starting before the
        // cache write lands.
        while (System.currentTimeMillis() < end &&
            db.query("SELECT COUNT(*) FROM meta_data WHERE url = ?", arrayOf(url)).use { it.moveToFirst(); it.getInt(0) } == 0) {
            Thread.sleep(20)
        }
        val cached = showLink(activity, url)
        assertEquals("Office hours change", cached.findViewById<TextView>(RichLinkIds.textViewTitle).text.toString())
    }
}

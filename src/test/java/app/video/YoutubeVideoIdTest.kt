/*
 * Checks that getYoutubeVideoId and the extractVideoId extension find the same id in short, watch,
 * mobile, embed, /v/ and shorts addresses, and that getYoutubeVideoId returns an empty string for
 * a channel page or another host.
 */
package app.video

import app.util.extractVideoId
import org.junit.Assert.assertEquals
import org.junit.Test

class YoutubeVideoIdTest {

    @Test
    fun videoIdFromEachFormOfAddress() {
        val id = "dQw4w9WgXcQ"
        listOf(
            "https://youtu.be/$id",
            "https://www.youtube.com/watch?v=$id",
            "https://m.youtube.com/watch?feature=share&v=$id&t=10",
            "https://www.youtube.com/embed/$id",
            "http://youtube.com/v/$id",
            "https://youtube.com/shorts/$id?si=x"
        ).forEach {
            // Passing the address as the message makes a failure name the form that broke.
            assertEquals(it, id, getYoutubeVideoId(it))
            assertEquals(it, id, it.extractVideoId())
        }
    }

    @Test
    fun noVideoIdGivesEmptyString() {
        assertEquals("", getYoutubeVideoId("https://www.youtube.com/channel/abc"))
        assertEquals("", getYoutubeVideoId("https://example.org/watch?v=dQw4w9WgXcQ"))
    }
}

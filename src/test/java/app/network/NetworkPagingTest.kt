/*
 * Drives the channel, feed, bookmark and single-post view models end to end under Robolectric
 * against a local ApiServer, watching their LiveData until rows land in Room. JUnit makes a new
 * instance per test, so each test starts a server on a fixed port and begins online. Teardown
 * stops the server so the next test can bind the same port, then forgets the databases so tables
 * start empty.
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.bookmark.model.CartQueueViewModel
import app.channels.ChannelViewModel
import app.home.QueueViewModel
import app.queue.bookmarkQueue
import app.queue.QueueViewModel as PostViewModel
import com.syrano.data.forgetDatabases
import com.syrano.data.goOnline
import com.syrano.data.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.ApiServer

/** Channels, feed, bookmarks and a single post, fetched from the stand-in server through the view models. */
@RunWith(RobolectricTestRunner::class)
class NetworkPagingTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Nullable so a test can stop the server early and clear it. stop() then skips it instead of
     * stopping it twice.
     */
    private var server: ApiServer? = ApiServer.start(ApiServer.PORT)

    @Before
    fun online() {
        // the boundary callbacks only send requests over Wi-Fi, cellular or Ethernet
        goOnline(app)
    }

    @After
    fun stop() {
        server?.stop()
        forgetDatabases()
    }

    @Test
    fun channelsArePagedIntoTheChannelsTable() {
        val viewModel = ChannelViewModel(app)
        // After the three channels arrive, the test waits for loading to turn false so the request
        // has ended before teardown stops the server.
        val channels = viewModel.channels.await { it.size == 3 }
        assertEquals(listOf("c1", "c2", "c3"), channels.map { it._id })
        viewModel.boundaryCallback.loading.await { it == false }
    }

    @Test
    fun feedRefreshReplacesTheFirstPageAppendsTheNextAndKeepsRowsOffline() {
        val preferences = app.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
        // The feed is filtered by the comma-separated channel ids stored under channels_selection.
        // With only c3 selected, all 8 posts must list c3.
        preferences.edit().putString("channels_selection", "c3").commit()
        val viewModel = QueueViewModel(app)
        viewModel.queues.await { it.size == 8 && it.all { post -> post.channelList!!.contains("c3") } }
        assertEquals("Asha Menon", viewModel.queueStore.profile.await { it != null }.name)

        preferences.edit().putString("channels_selection", "c1,c2").commit()
        // Refreshing with a new selection must replace the first page, not append to it. That page
        // holds ten rows, and loading around its last row adds six more, for 16.
        viewModel.boundaryCallback.refresh()
        val firstPage = viewModel.queues.await { it.firstOrNull()?._id == "p23" }
        assertEquals(listOf("p23", "p22", "p20", "p19", "p17", "p16", "p14", "p13", "p11", "p10"), firstPage.map { it._id })

        // the list asks for more when its last row is shown
        firstPage.loadAround(firstPage.size - 1)
        val twoPages = viewModel.queues.await { it.size == 16 }
        assertEquals(listOf("p08", "p07", "p05", "p04", "p02", "p01"), twoPages.drop(10).map { it._id })

        // With the server gone the refresh fails. loading must still fall to false, and the 16
        // stored rows must remain, so a failed refresh never clears the table.
        server!!.stop()
        server = null
        viewModel.boundaryCallback.refresh()
        viewModel.boundaryCallback.loading.await { it == false }
        assertEquals(16, viewModel.queues.value!!.size)
    }

    @Test
    fun bookmarksRefreshListsTheBookmarkedPosts() {
        val queueViewModel = PostViewModel(app)
        runBlocking {
            // bookmarkQueue suspends, hence runBlocking. Both posts are bookmarked before the
            // bookmark list is refreshed.
            bookmarkQueue(queueViewModel, "p03")
            bookmarkQueue(queueViewModel, "p12")
        }
        val viewModel = CartQueueViewModel(app)
        viewModel.boundaryCallback.refresh()
        val bookmarks = viewModel.pagedList.await { it.size == 2 }
        assertEquals(listOf("p12", "p03"), bookmarks.map { it._id })
        assertTrue(bookmarks.all { it.bookmarked })
    }

    @Test
    fun singlePostIsFetchedByIdAndDelivered() {
        val viewModel = PostViewModel(app)
        // Setting queueId starts the single-post lookup. The result is a one-element list whose
        // only attachment is a pdf.
        viewModel.queueId.value = "p05"
        val post = viewModel.queues.await { it.isNotEmpty() }.single()
        assertEquals("p05", post._id)
        assertEquals("pdf", post.attachments.single().type)
    }

    @Test
    fun requestsAskedOfflineEndTheirLoadingAndGoOutOnceOnline() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Empty capabilities leave the active network with no transport, so every boundary
        // callback skips its request.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val channels = ChannelViewModel(app)
        val feed = QueueViewModel(app)
        val bookmarks = CartQueueViewModel(app)
        val post = PostViewModel(app)
        post.queueId.value = "p05"
        // Each list first settles empty. Idling the main looper then runs pending tasks, so the
        // loading values read below are final.
        for (list in listOf(channels.channels, feed.queues, bookmarks.pagedList, post.queues)) list.await { it.isEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, false, false), listOf(channels.boundaryCallback.loading, feed.boundaryCallback.loading,
            bookmarks.boundaryCallback.loading, post.queueBoundary.loading).map { it.value })

        // Back online, channels and the single post are refreshed again and must load normally
        // after the skipped attempt.
        goOnline(app)
        channels.boundaryCallback.refresh()
        post.queueBoundary.refresh()
        assertEquals(3, channels.channels.await { it.size == 3 }.size)
        assertEquals("p05", post.queues.await { it.isNotEmpty() }.single()._id)
    }

    /** Runs the main looper until the value meets the condition; the server and Room answer on other threads. */
    private fun <T> LiveData<T>.await(condition: (T) -> Boolean): T {
        // An empty observer is enough to make the LiveData active, so its source starts loading.
        // It is removed once the condition holds.
        val observer = Observer<T> {}
        observeForever(observer)
        waitFor { value != null && condition(value!!) }
        removeObserver(observer)
        return value!!
    }
}

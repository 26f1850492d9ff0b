/*
 * Tests how QueueDaoImpl.updateQueues handles its two flags. The first marks a first page:
 * refreshing it keeps bookmarked posts, while a later page only appends. The second marks the
 * bookmarks page, which records a bookmark for each post and turns known channel ids into tags. A
 * fresh AppDatabase is opened before each test, and the DAO is placed in its field as the app
 * reads it.
 */
package com.syrano.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.dao.ChannelDao
import app.data.dao.QueueDaoImpl
import com.syrano.data.model.Attachments
import com.syrano.data.model.QChannels
import com.syrano.data.model.Queue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QueueDaoTest {
    private lateinit var db: AppDatabase_Impl
    private lateinit var dao: QueueDaoImpl

    @Before
    fun open() {
        forgetDatabases()
        // as PinQueueRepository gets it
        db = AppDatabase.getInstance(ApplicationProvider.getApplicationContext<Context>()) as AppDatabase_Impl
        dao = QueueDaoImpl(db).also { db._queueDao = it }
    }

    @After
    fun close() = forgetDatabases()

    /**
     * Every post has one image attachment and the tag news, uses time for all four timestamps, and
     * has no channels unless given.
     */
    private fun queue(id: String, time: String, channels: List<String>? = null) = Queue(id, "u1", "post $id", "", "", "#ffffff",
        listOf(Attachments("image", "photo.jpg", "/photo.jpg")), time, time, "public", "0", time, "N", time, channels,
        listOf("news"), 1L, false, null)

    private val q1 = queue("q1", "2020-05-01T10:00:00.000Z")
    private val q2 = queue("q2", "2020-05-02T10:00:00.000Z")
    private val q3 = queue("q3", "2020-04-01T10:00:00.000Z")

    @Test
    fun firstPageKeepsBookmarksLaterPageAppendsAndBookmarkToggles() = runBlocking(Dispatchers.IO) {
        dao.updateQueues(listOf(q1, q2), true, false)
        dao.deleteChannel("q2")
        assertEquals(listOf("q2"), dao.getQueueIds())
        assertTrue(dao.getQueueById("q2")!!.bookmarked)

        // a refresh brings the first page again, with the server's flags
        dao.updateQueues(listOf(queue("q1", q1.post_time), queue("q2", q2.post_time)), true, false)
        // The refreshed copies replace both rows, yet q2 keeps its bookmark and q1 has none.
        assertTrue(dao.getQueueById("q2")!!.bookmarked)
        assertFalse(dao.getQueueById("q1")!!.bookmarked)
        // A false first flag appends q3 without clearing q1 and q2.
        dao.updateQueues(listOf(q3), false, false)
        // q2, q1, q3 is their order by post time, from newest to oldest.
        assertEquals(listOf("q2", "q1", "q3"), rows(dao.pagedQueues()).map { it._id })
        assertEquals(listOf("q2"), rows(dao.pagedQueuesFiltered(true)).map { it._id })
        assertEquals(q1.attachments, rows(dao.pagedQueuesForChannel("q1")).single().attachments)

        // the bookmarks screen toggles it off again
        dao.updateBookmark("q2")
        // updateBookmark on a bookmarked post removes its bookmark row and clears the flag.
        assertEquals(emptyList<String>(), dao.getQueueIds())
        assertFalse(dao.getQueueById("q2")!!.bookmarked)
        assertEquals(emptyList<Queue>(), rows(dao.pagedQueuesFiltered(true)))
    }

    @Test
    fun bookmarksPageRecordsBookmarksAndChannelNamesBecomeTags() = runBlocking(Dispatchers.IO) {
        // Only c1 is stored, so q5's channel c9 matches nothing and q5 keeps its own tag.
        ChannelDao(db).insertAdapter.insert(listOf(QChannels("c1", "Health", "", "", true)))
        dao.updateQueues(listOf(queue("q4", q1.post_time, listOf("c1")), queue("q5", q2.post_time, listOf("c9"))), false, true)
        assertEquals(listOf("q4", "q5"), dao.getQueueIds())
        assertTrue(dao.getQueueById("q4")!!.bookmarked)
        assertEquals(listOf("Health"), dao.getQueueById("q4")!!.tags)
        assertEquals(listOf("news"), dao.getQueueById("q5")!!.tags)
        // saving the same bookmarks again adds no second bookmark row
        dao.updateQueues(listOf(queue("q4", q1.post_time)), false, true)
        // q4 is still listed once, and q5 stays although this save left it out.
        assertEquals(listOf("q4", "q5"), dao.getQueueIds())
    }
}

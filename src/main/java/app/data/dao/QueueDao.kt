package app.data.dao

import androidx.paging.DataSource
import com.syrano.data.model.Bookmark
import com.syrano.data.model.QChannels
import com.syrano.data.model.Queue

interface QueueDao {
    /**
     * replace and keepBookmarks control whether existing rows and bookmarks survive the update.
     */
    suspend fun updateQueues(queues: List<Queue>, replace: Boolean, keepBookmarks: Boolean)

    /**
     * Returns a factory for paged queue sources rather than a loaded list.
     */
    fun pagedQueues(): DataSource.Factory<Int, Queue>

    suspend fun updateBookmark(bookmark: Bookmark)

    /**
     * Toggles the bookmark of one queue and mirrors it into queues.bookmarked.
     */
    suspend fun updateBookmark(queueId: String)

    suspend fun bookMarkQueue(queueId: String)

    suspend fun getChannelsByIds(channelIds: List<String>): List<QChannels>

    fun clearQueues()

    suspend fun getQueueIds(): List<String>

    suspend fun deleteBookmark(queueId: String)

    /**
     * Paged queues, restricted according to the filter flag.
     */
    fun pagedQueuesByState(isBookmarked: Boolean): DataSource.Factory<Int, Queue>

    /**
     * Blocking lookup with no continuation; the caller chooses the thread.
     */
    fun getQueueById(queueId: String): Queue?

    /**
     * Suspending; removes all queues, unlike the blocking clearQueues.
     */
    suspend fun deleteAllQueues()

    suspend fun insertQueue(queue: Queue)

    suspend fun getBookmark(queueId: String): Bookmark?

    suspend fun updateQueue(queue: Queue)

    /**
     * Paged queues for the given channel.
     */
    fun pagedQueuesForChannel(channelId: String): DataSource.Factory<Int, Queue>
}

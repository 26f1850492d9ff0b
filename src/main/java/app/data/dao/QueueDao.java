/*
 * Declares storage operations for queues, bookmarks and channels. Most take a Continuation as
 * their last parameter and return Object, the suspend-function form. clearQueues and getQueueById
 * are plain blocking calls, and three methods return paging factories of Queue.
 */
package app.data.dao;

import androidx.paging.DataSource;

import com.syrano.data.model.Bookmark;
import com.syrano.data.model.QChannels;
import com.syrano.data.model.Queue;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface QueueDao {
    /**
     * The returned Object is either the result or the coroutine-suspended marker;
     * UpdateQueuesContinuation keeps both flags while the update runs.
     */
    Object updateQueues(List<Queue> queues, boolean replace, boolean keepBookmarks, Continuation<? super Unit> continuation);

    DataSource.Factory<Integer, Queue> pagedQueues();

    /**
     * Overloaded with the queue-id variant below; callers pick between them by argument type.
     */
    Object updateBookmark(Bookmark bookmark, Continuation<? super Unit> continuation);

    /**
     * Toggles the bookmark of one queue and mirrors it into queues.bookmarked.
     */
    Object updateBookmark(String queueId, Continuation<? super Unit> continuation);

    Object getChannelsByIds(List<String> channelIds, Continuation<? super List<QChannels>> continuation);

    void clearQueues();

    Object getQueueIds(Continuation<? super List<String>> continuation);

    Object deleteQueueById(String queueId, Continuation<? super Unit> continuation);

    Object deleteChannel(String channelId, Continuation<? super Unit> continuation);

    DataSource.Factory<Integer, Queue> pagedQueuesFiltered(boolean filter);

    Queue getQueueById(String queueId);

    Object deleteAllQueues(Continuation<? super Unit> continuation);

    Object insertQueue(Queue queue, Continuation<? super Unit> continuation);

    Object getBookmark(String queueId, Continuation<? super Bookmark> continuation);

    Object updateQueue(Queue queue, Continuation<? super Unit> continuation);

    DataSource.Factory<Integer, Queue> pagedQueuesForChannel(String channelId);
}

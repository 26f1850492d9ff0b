package app.data.dao;

import com.syrano.data.model.Bookmark;
import com.syrano.data.model.QChannels;
import com.syrano.data.model.Queue;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface QueueDao {
    /**
     * replace and keepBookmarks control whether existing rows and bookmarks survive the update.
     */
    Object updateQueues(List<Queue> queues, boolean replace, boolean keepBookmarks, Continuation<? super Unit> continuation);

    /**
     * Returns a factory for paged queue sources rather than a loaded list.
     */
    t.v.e.a<Integer, Queue> pagedQueues();

    Object updateBookmark(Bookmark bookmark, Continuation<? super Unit> continuation);

    Object getChannelsByIds(List<String> channelIds, Continuation<? super List<QChannels>> continuation);

    void clearQueues();

    Object getQueueIds(Continuation<? super List<String>> continuation);

    Object deleteQueueById(String queueId, Continuation<? super Unit> continuation);

    Object deleteChannel(String channelId, Continuation<? super Unit> continuation);

    /**
     * Paged queues, restricted according to the filter flag.
     */
    t.v.e.a<Integer, Queue> pagedQueuesFiltered(boolean filter);

    /**
     * Blocking lookup with no continuation; the caller chooses the thread.
     */
    Queue getQueueById(String queueId);

    Object insertQueues(List<Queue> queues, Continuation<? super Unit> continuation);

    /**
     * Suspending; removes all queues, unlike the blocking clearQueues.
     */
    Object deleteAllQueues(Continuation<? super Unit> continuation);

    Object insertQueue(Queue queue, Continuation<? super Unit> continuation);

    Object getBookmark(String queueId, Continuation<? super Bookmark> continuation);

    Object updateQueue(Queue queue, Continuation<? super Unit> continuation);

    /**
     * Paged queues for the given channel.
     */
    t.v.e.a<Integer, Queue> pagedQueuesForChannel(String channelId);
}

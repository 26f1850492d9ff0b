package d.i.a.b.d.n;

import com.squareup.moshi.Types;
import com.syrano.data.model.Bookmark;
import com.syrano.data.model.QChannels;
import com.syrano.data.model.Queue;

import app.data.dao.BookMarkQueueContinuation;
import app.data.dao.QueueDao;
import app.data.dao.UpdateBookmarkContinuation;
import app.data.dao.UpdateQueuesContinuation;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Static helpers merged into one class: library calls, and the QueueDao transaction bodies, which
 * keep their state in the continuation classes of app.data.dao between suspension points.
 */
public final class q_2 {
    public static List<String> H(String... items) {
        return CollectionsKt.arrayListOf(items);
    }

    public static ParameterizedType b4(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }

    public static void t5(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * QueueDao.bookMarkQueue: adds the bookmark of the queue when it has none, removes it
     * otherwise, and stores the new state in queues.bookmarked.
     */
    public static Object a0(QueueDao dao, String queueId, Continuation<? super Unit> completion) {
        BookMarkQueueContinuation c;
        if (completion instanceof BookMarkQueueContinuation && (((BookMarkQueueContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (BookMarkQueueContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new BookMarkQueueContinuation(dao, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        switch (c.label) {
            case 0:
                t5(result);
                c.queueId = queueId;
                c.label = 1;
                result = c.dao.getBookmark(queueId, c);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                t5(result);
                c.bookmark = result;
                c.label = 2;
                result = result == null ? c.dao.updateBookmark(new Bookmark(0, (String) c.queueId), c) : c.dao.deleteBookmark((String) c.queueId, c);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                t5(result);
                Queue queue = c.dao.getQueueById((String) c.queueId);
                if (queue == null) {
                    return Unit.INSTANCE;
                }
                queue.setBookmarked(c.bookmark == null);
                c.queue = queue;
                c.label = 3;
                result = c.dao.updateQueue(queue, c);
                if (result == suspended) {
                    return suspended;
                }
            case 3:
                t5(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * QueueDao.updateBookmark: the same toggle as bookMarkQueue, keeping the state before and
     * after the change.
     */
    public static Object G5(QueueDao dao, String queueId, Continuation<? super Unit> completion) {
        UpdateBookmarkContinuation c;
        if (completion instanceof UpdateBookmarkContinuation && (((UpdateBookmarkContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (UpdateBookmarkContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new UpdateBookmarkContinuation(dao, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        switch (c.label) {
            case 0:
                t5(result);
                c.queueId = queueId;
                c.label = 1;
                result = c.dao.getBookmark(queueId, c);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                t5(result);
                c.bookmark = result;
                c.previous = result != null;
                c.next = result == null;
                c.label = 2;
                result = result == null ? c.dao.updateBookmark(new Bookmark(0, (String) c.queueId), c) : c.dao.deleteBookmark((String) c.queueId, c);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                t5(result);
                Queue queue = c.dao.getQueueById((String) c.queueId);
                if (queue == null) {
                    return Unit.INSTANCE;
                }
                queue.setBookmarked((Boolean) c.next);
                c.queue = queue;
                c.label = 3;
                result = c.dao.updateQueue(queue, c);
                if (result == suspended) {
                    return suspended;
                }
            case 3:
                t5(result);
                c.state = c.next;
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * QueueDao.updateQueues: saves a page of queues. replace clears the queues table first. Each
     * queue is marked bookmarked when keepBookmarks is set (the page holds bookmarks, whose ids are
     * then recorded) or when its id is in the bookmark table, so bookmarks survive a refresh. The
     * names of the queue's channels, when stored, become its tags.
     */
    @SuppressWarnings("unchecked")
    public static Object H5(QueueDao dao, List<Queue> queues, boolean replace, boolean keepBookmarks, Continuation<? super Unit> completion) {
        UpdateQueuesContinuation c;
        if (completion instanceof UpdateQueuesContinuation && (((UpdateQueuesContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (UpdateQueuesContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new UpdateQueuesContinuation(dao, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        while (true) {
            Queue item = (Queue) c.item;
            switch (c.label) {
                case 0:
                    t5(result);
                    c.queues = queues;
                    c.replaceFlag = replace;
                    c.keepBookmarks = keepBookmarks;
                    c.label = 1;
                    result = c.dao.getQueueIds(c);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    t5(result);
                    c.queueIds = result;
                    if (c.replaceFlag) {
                        c.dao.clearQueues();
                    }
                    c.iterator = ((List<Queue>) c.queues).iterator();
                    c.label = 5;
                    break;
                case 5:
                    Iterator<Queue> iterator = (Iterator<Queue>) c.iterator;
                    if (!iterator.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    item = iterator.next();
                    c.item = item;
                    item.setBookmarked(c.keepBookmarks || ((List<String>) c.queueIds).contains(item.get_id()));
                    c.channelIds = item.getChannelList();
                    if (c.channelIds == null) {
                        c.label = 6;
                        break;
                    }
                    c.label = 2;
                    result = c.dao.getChannelsByIds(item.getChannelList(), c);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 2:
                    t5(result);
                    List<String> names = new ArrayList<>();
                    for (QChannels channel : (List<QChannels>) result) {
                        names.add(channel.getName());
                    }
                    if (!names.isEmpty()) {
                        item.setTags(names);
                    }
                    c.label = 6;
                    break;
                case 6:
                    c.label = 3;
                    result = c.dao.insertQueue(item, c);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 3:
                    t5(result);
                    c.label = 5;
                    if (c.keepBookmarks && !((List<String>) c.queueIds).contains(item.get_id())) {
                        c.label = 4;
                        result = c.dao.updateBookmark(new Bookmark(0, item.get_id()), c);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    break;
                case 4:
                    t5(result);
                    c.label = 5;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }
}

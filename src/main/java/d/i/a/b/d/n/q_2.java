/*
 * Static helpers used across the app: thin wrappers around library calls, screen and sharing
 * actions for activities, and three suspending QueueDao bodies written as resumable state
 * machines. Each body keeps its locals in a continuation object from app.data.dao and stores the
 * next step in its label. It returns the suspension marker whenever a DAO call suspends. On
 * resumption it is called again with the same continuation and jumps to the saved step. t5 runs at
 * the start of each step, so a failure delivered on resumption is thrown there.
 */
package d.i.a.b.d.n;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.moshi.Types;
import com.syrano.activesystems.R;
import com.syrano.data.model.Attachments;
import com.syrano.data.model.Bookmark;
import com.syrano.data.model.QChannels;
import com.syrano.data.model.Queue;

import app.data.dao.BookMarkQueueContinuation;
import app.data.dao.QueueDao;
import app.data.dao.UpdateBookmarkContinuation;
import app.data.dao.UpdateQueuesContinuation;
import app.share.AsyncUtilsKt;
import app.share.DownloadCompleteReceiver;
import app.share.ShareAttachmentsLambda;
import app.share.ShareDocumentTask;
import app.util.AppPreferencesKt;
import com.syrano.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Static helpers merged into one class: library calls, and the QueueDao transaction bodies, which
 * keep their state in the continuation classes of app.data.dao between suspension points.
 */
public final class q_2 {
    /**
     * Returns a mutable ArrayList holding the items in the given order. No items give an empty
     * list.
     */
    public static List<String> H(String... items) {
        return CollectionsKt.arrayListOf(items);
    }

    /**
     * Builds a generic Type such as List<Queue> from the raw type and its arguments, as Moshi
     * needs for adapters of generic types.
     */
    public static ParameterizedType b4(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }

    /**
     * Throws the exception when the result holds a failed Result, and does nothing otherwise. The
     * state machines pass it the value they were resumed with.
     */
    public static void t5(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /**
     * QueueDao.deleteChannel (the bookMarkQueue body): adds the bookmark of the queue when it has none, removes it
     * otherwise, and stores the new state in queues.bookmarked.
     */
    public static Object a0(QueueDao dao, String queueId, Continuation<? super Unit> completion) {
        BookMarkQueueContinuation c;
        // The top bit of label marks a call that resumes this function's own continuation.
        // Clearing it leaves the step to go on from; for example, Integer.MIN_VALUE + 2 becomes 2.
        // Any other completion belongs to the caller, so a new state object wraps it.
        if (completion instanceof BookMarkQueueContinuation && (((BookMarkQueueContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            c = (BookMarkQueueContinuation) completion;
            c.label -= Integer.MIN_VALUE;
        } else {
            c = new BookMarkQueueContinuation(dao, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object result = c.result;
        // The cases fall through on purpose. When a DAO call returns at once instead of
        // suspending, execution goes straight on to the next step with that result.
        switch (c.label) {
            case 0:
                t5(result);
                c.queueId = queueId;
                // The label is set before the call, so a suspended call resumes in case 1 with the
                // bookmark as c.result.
                c.label = 1;
                result = c.dao.getBookmark(queueId, c);
                if (result == suspended) {
                    return suspended;
                }
            case 1:
                t5(result);
                c.bookmark = result;
                c.label = 2;
                // With no bookmark, a new Bookmark for the queue is written through
                // updateBookmark. With a bookmark, deleteQueueById is called with the queue id.
                // The earlier read stays in c.bookmark to set the flag afterwards.
                result = result == null ? c.dao.updateBookmark(new Bookmark(0, (String) c.queueId), c) : c.dao.deleteQueueById((String) c.queueId, c);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                t5(result);
                Queue queue = c.dao.getQueueById((String) c.queueId);
                // A queue that is not stored ends the toggle after the bookmark change, with no
                // flag to write.
                if (queue == null) {
                    return Unit.INSTANCE;
                }
                // The flag is true exactly when no bookmark existed before the change.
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
                // Reached only for a label outside 0 to 3.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /**
     * QueueDao.updateBookmark: the same toggle as deleteChannel, keeping the state before and
     * after the change.
     */
    public static Object G5(QueueDao dao, String queueId, Continuation<? super Unit> completion) {
        UpdateBookmarkContinuation c;
        // Same resumption check as in a0: the top bit marks this function's own continuation
        // coming back.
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
                // previous records whether a bookmark existed, and next the state after the
                // toggle, so they are always opposite. No bookmark gives previous false and next
                // true.
                c.previous = result != null;
                c.next = result == null;
                c.label = 2;
                result = result == null ? c.dao.updateBookmark(new Bookmark(0, (String) c.queueId), c) : c.dao.deleteQueueById((String) c.queueId, c);
                if (result == suspended) {
                    return suspended;
                }
            case 2:
                t5(result);
                Queue queue = c.dao.getQueueById((String) c.queueId);
                if (queue == null) {
                    return Unit.INSTANCE;
                }
                // next is held as Object on the continuation, hence the cast. Its value equals the
                // one a0 derives from c.bookmark.
                queue.setBookmarked((Boolean) c.next);
                c.queue = queue;
                c.label = 3;
                result = c.dao.updateQueue(queue, c);
                if (result == suspended) {
                    return suspended;
                }
            case 3:
                t5(result);
                // The final state is left in c.state after the queue row is written. The function
                // itself returns Unit.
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
        // break leaves the switch, not the loop, so setting the label and breaking runs that step
        // on the next pass. Only a return leaves the function.
        while (true) {
            // The current queue is reread from the continuation on each pass, so a resumed step
            // works on the same item.
            Queue item = (Queue) c.item;
            switch (c.label) {
                case 0:
                    t5(result);
                    c.queues = queues;
                    c.replaceFlag = replace;
                    c.keepBookmarks = keepBookmarks;
                    c.label = 1;
                    // The ids are read before the table can be cleared, so a replacing save still
                    // matches against the ids that were there.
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
                    // Step 5 is the loop head: it takes the next queue or finishes.
                    c.label = 5;
                    break;
                case 5:
                    Iterator<Queue> iterator = (Iterator<Queue>) c.iterator;
                    // An empty page returns at once. With replace set, that leaves the queues
                    // table empty.
                    if (!iterator.hasNext()) {
                        return Unit.INSTANCE;
                    }
                    item = iterator.next();
                    c.item = item;
                    // Example: keepBookmarks false and fetched ids ["a", "b"]: queue "b" is marked
                    // bookmarked and queue "c" is not. With keepBookmarks true, every queue is
                    // marked.
                    item.setBookmarked(c.keepBookmarks || ((List<String>) c.queueIds).contains(item.get_id()));
                    c.channelIds = item.getChannelList();
                    // Without a channel list the lookup is skipped, and the queue goes straight to
                    // the insert in step 6.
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
                    // An empty lookup result leaves the queue's tags as they came.
                    if (!names.isEmpty()) {
                        item.setTags(names);
                    }
                    c.label = 6;
                    break;
                case 6:
                    // Step 6 starts the insert, and step 3 continues with its result.
                    c.label = 3;
                    result = c.dao.insertQueue(item, c);
                    if (result == suspended) {
                        return suspended;
                    }
                    break;
                case 3:
                    t5(result);
                    c.label = 5;
                    // label 5 is set first, so when no bookmark row is written the break goes
                    // straight to the next queue. With keepBookmarks, a queue whose id was not in
                    // the fetched list gets a new Bookmark row.
                    if (c.keepBookmarks && !((List<String>) c.queueIds).contains(item.get_id())) {
                        c.label = 4;
                        result = c.dao.updateBookmark(new Bookmark(0, item.get_id()), c);
                        if (result == suspended) {
                            return suspended;
                        }
                    }
                    break;
                case 4:
                    // After the bookmark write resumes, control returns to the loop head.
                    t5(result);
                    c.label = 5;
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        }
    }

    /**
     * A camera move that centres the map on the point at the given zoom level.
     */
    public static CameraUpdate a4(LatLng latLng, float zoom) {
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
    }

    /**
     * Ends the welcome screen for a returning user, one who has chosen channels before: the main
     * screen opens instead.
     */
    public static void c4(Activity activity) {
        // A missing key reads as false, which keeps the welcome screen. finish() takes the welcome
        // screen off the back stack, so Back from the main screen does not return to it.
        if (activity.getSharedPreferences("AppPreference", Context.MODE_PRIVATE).getBoolean("first_time", false)) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    /**
     * Opens the address in the app that handles it.
     */
    public static void d4(Activity activity, String url) {
        // If no installed app handles the address, startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Window set-up before the content is set: the status bar takes the theme's dark primary colour.
     */
    public static void d5(Activity activity) {
        TypedValue value = new TypedValue();
        // resolveRefs set to true follows references down to the final colour, which lands in
        // value.data. A theme without the attribute leaves the status bar as it was.
        if (activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, value, true)) {
            activity.getWindow().setStatusBarColor(value.data);
        }
    }

    /**
     * Shares the post's text.
     */
    public static void e5(Activity activity, Queue queue) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, queue.getPost_desc());
        // The chooser offers the apps that accept plain text, titled with the send_to string.
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(R.string.send_to)));
    }

    /**
     * Shares the post's document: downloads it first, unless it is already here; the receiver
     * hands it on to q1 when the download is done.
     */
    public static void f5(Activity activity, Queue queue) {
        // Only the first pdf or doc attachment is shared, and the loop returns after it. A post
        // without one shares nothing.
        for (Attachments attachment : queue.getAttachments()) {
            if (!attachment.getType().equals("pdf") && !attachment.getType().equals("doc")) {
                continue;
            }
            String fileName = attachment.getName();
            // The file is named after the attachment in the app's own external downloads folder,
            // where an earlier download of it would already be.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
            if (file.exists()) {
                q1(activity, file.getPath(), "application/pdf", fileName);
                return;
            }
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(activity.getString(R.string.media_base_url) + attachment.getLink()))
                    .setTitle(fileName)
                    .setDestinationUri(Uri.fromFile(file));
            // The receiver is registered before the download is queued, so it is listening when
            // the completion broadcast arrives. It is given the manager and the file details it
            // hands on to q1.
            activity.registerReceiver(new DownloadCompleteReceiver(activity, manager, file.getPath(), "application/pdf", fileName),
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            manager.enqueue(request);
            return;
        }
    }

    /**
     * Shares the post's images with its text, in the background.
     */
    public static void g5(Activity activity, Queue queue) {
        // The sharing work runs in ShareAttachmentsLambda, which gets the attachments, the post
        // text, the queue and two new empty lists.
        AsyncUtilsKt.runAsync(activity, null, new ShareAttachmentsLambda(activity, queue.getAttachments(), queue.getPost_desc(), new ArrayList(), new ArrayList(), queue), 1);
    }

    /**
     * Shares a downloaded document.
     */
    public static void q1(Activity activity, String filePath, String mimeType, String fileName) {
        // Launched in GlobalScope on the main dispatcher, so the job is not cancelled when the
        // activity finishes.
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                new ShareDocumentTask(activity, new File(filePath), new ArrayList(), fileName, null));
    }

    /**
     * The chosen channels' ids.
     */
    public static ArrayList<String> N1(Context context) {
        // Reads the ids from the app's stored preferences through AppPreferencesKt.
        return AppPreferencesKt.getChannels(context);
    }

    /**
     * Saves the image for sharing, in the cache folder that the file provider serves, in the format
     * that its name names (PNG, WEBP, else JPEG); null when it can't be written.
     */
    public static File T4(Activity activity, Bitmap bitmap, String fileName) {
        File folder = new File(activity.getCacheDir(), "images");
        // mkdirs creates the folder when it is missing and does nothing when it exists.
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Example: "Photo.PNG" lowercases to "photo.png" and is written as PNG, while "a.jpg"
            // or a name without an extension is written as JPEG. Quality 100 is the highest for
            // JPEG and WEBP, and PNG ignores it.
            String name = fileName.toLowerCase(Locale.ROOT);
            bitmap.compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG
                    : name.endsWith(".webp") ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            // A write failure returns null. try-with-resources closes the stream in both cases.
            return null;
        }
    }

    public static boolean u3(Object receiver, String packageName, PackageManager packageManager) {
        return AppPreferencesKt.isPackageInstalled(receiver, packageName, packageManager);
    }

    /**
     * Logs that the named screen was left, as an analytics event.
     */
    public static void X4(Activity activity, String screen) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen);
        // The screen name goes into the "screen_name" parameter of a "screen_view" event.
        FirebaseAnalytics.getInstance(activity).logEvent("screen_view", bundle);
    }
}

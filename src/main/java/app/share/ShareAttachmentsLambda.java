/*
 * Background body that shares a post's image attachments through the system share sheet. With
 * exactly one attachment, it shares that attachment only if it is an image, as a single
 * ACTION_SEND with the text. Otherwise it collects every image attachment into one
 * ACTION_SEND_MULTIPLE, appending to the lists the caller supplied. Each bitmap is loaded with a
 * blocking Glide request, passed to q_2.T4, and exposed as a content URI through the app's
 * FileProvider authority. The chooser and any toast are posted to the UI thread with
 * runOnUiThread.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.image.request.ImageRequestBuilder;
import app.image.request.ImageRequestManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import com.syrano.data.model.Attachments;
import com.syrano.data.model.Queue;
import com.syrano.activesystems.R;

import d.i.a.b.d.n.q_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class ShareAttachmentsLambda extends Lambda<Unit> implements Function1<WeakHolder<Activity>, Unit> {
    public final Activity activity;
    public final List attachments;
    public final String text;
    /**
     * Caller-owned list; URIs are appended to it, so any entries already present are also sent in
     * the multi-share intent.
     */
    public final ArrayList uris;
    /**
     * Caller-owned list; one text entry is appended for each URI added.
     */
    public final ArrayList texts;
    /**
     * Only its id is read, for the log line about non-image attachments.
     */
    public final Queue queue;

    @Override
    public Unit invoke(WeakHolder<Activity> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Bitmap bitmap;
        File file;
        Uri uri;
        Intent shareIntent;
        int handlerCount;
        // An empty attachment list also takes the else branch, adds no URIs and, when uris starts
        // empty, ends in the failure toast.
        if (attachments.size() == 1) {
            Attachments attachment = (Attachments)attachments.get(0);
            // A single attachment that is not an image produces no share and no message.
            if (attachment.getType().equals("image")) {
                ImageRequestBuilder<Bitmap> request = ((ImageRequestManager) Glide.with(this.activity)).asBitmap();
                request.load(activity.getString(R.string.media_base_url) + attachment.getLink());
                // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the bitmap keeps its source
                // dimensions.
                FutureTarget<Bitmap> target = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                try {
                    // get() blocks until the load finishes; interruption or a load failure is
                    // rethrown as an unchecked RuntimeException.
                    bitmap = (Bitmap)target.get();
                } catch (InterruptedException | ExecutionException e) {
                    throw new RuntimeException(e);
                }
                String fileName = "image.jpg";
                // An empty attachment name falls back to "image.jpg".
                if (attachment.getName().length() > 0) {
                    fileName = attachment.getName();
                }

                Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
                file = q_2.T4(this.activity, bitmap, fileName);
                // A null file from q_2.T4 ends the single-attachment path silently.
                if (file != null) {
                    uri = FileProvider.getUriForFile(this.activity, "com.syrano.activesystems.myUniquefileprovider", file);
                    shareIntent = new Intent();
                    shareIntent.setAction("android.intent.action.SEND");
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.putExtra("android.intent.extra.TEXT", text);
                    shareIntent.setType("image/*");
                    // 65536 is PackageManager.MATCH_DEFAULT_ONLY, and flag 2 is
                    // FLAG_GRANT_WRITE_URI_PERMISSION; the grant loop runs once for each matching
                    // activity.
                    handlerCount = this.activity.getPackageManager().queryIntentActivities(shareIntent, 65536).size();
                    for(int i = 0; i < handlerCount; ++i) {
                        this.activity.grantUriPermission(this.activity.getPackageName(), uri, 2);
                    }

                    Runnable runnable = new ShareChooserRunnable(shareIntent, file, this, attachment);
                    // Glide's blocking get needs a background thread, so starting the chooser is
                    // posted back to the UI thread.
                    this.activity.runOnUiThread(runnable);
                }
            }
        } else {
            for (Attachments attachment : (List<Attachments>) attachments) {
                if (attachment.getType().equals("image")) {
                    ImageRequestBuilder<Bitmap> request = ((ImageRequestManager) Glide.with(this.activity)).asBitmap();
                    request.load(activity.getString(R.string.media_base_url) + attachment.getLink());
                    FutureTarget<Bitmap> target = request.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    try {
                        bitmap = target.get();
                    } catch (InterruptedException | ExecutionException e) {
                        throw new RuntimeException(e);
                    }
                    String fileName = "image.jpg";
                    if (attachment.getName().length() > 0) {
                        fileName = attachment.getName();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
                    file = q_2.T4(this.activity, bitmap, fileName);
                    if (file != null) {
                        uri = FileProvider.getUriForFile(this.activity, "com.syrano.activesystems.myUniquefileprovider", file);
                        // Each kept URI adds exactly one text, so both lists grow together.
                        if (uri != null) {
                            uris.add(uri);
                            texts.add(text);
                        }
                    }
                    continue;
                }

                // In the multi path, non-image attachments are only logged with the post id and
                // then skipped.
                Timber.e("post id = " + queue.get_id() + "  Unable to share the external image.. due to file type mismatch ");
            }

            if (uris.isEmpty()) {
                // A toast needs a looper, so it is shown from the UI thread.
                this.activity.runOnUiThread(() -> {
                Toast.makeText(this.activity, (CharSequence)"Unable to share this...", Toast.LENGTH_SHORT).show();
                });
            } else {
                shareIntent = new Intent();
                shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                // Flags 1 and 2 are FLAG_GRANT_READ_URI_PERMISSION and
                // FLAG_GRANT_WRITE_URI_PERMISSION, which let the receiving app open the stream
                // URIs.
                shareIntent.addFlags(1);
                shareIntent.addFlags(2);
                shareIntent.putExtra("android.intent.extra.TEXT", text);
                shareIntent.setType("image/*");

                // The handler query runs again for each URI, and a grant is given once for each
                // matching activity.
                for (Uri sharedUri : (ArrayList<Uri>) uris) {
                    handlerCount = activity.getPackageManager().queryIntentActivities(shareIntent, 65536).size();

                    for(int i = 0; i < handlerCount; ++i) {
                        this.activity.grantUriPermission(this.activity.getPackageName(), sharedUri, 2);
                    }
                }

                // As on the single-image path, the chooser is started on the UI thread.
                this.activity.runOnUiThread((Runnable) (new ShareIntentRunnable(this, shareIntent)));
            }
        }

        return Unit.INSTANCE;
    }

    public ShareAttachmentsLambda(Activity activity, List attachments, String text, ArrayList uris, ArrayList texts, Queue queue) {
        super(1);
        this.activity = activity;
        this.attachments = attachments;
        this.text = text;
        this.uris = uris;
        this.texts = texts;
        this.queue = queue;
    }
}

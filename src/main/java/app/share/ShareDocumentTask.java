package app.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.syrano.activesystems.R;

import d.i.a.b.d.n.q_2;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that shares one file as a PDF. It turns the file into a content URI through the
 * app's FileProvider authority, appends that URI to the caller's uris list, builds an
 * ACTION_SEND_MULTIPLE intent carrying every list entry and the text, and starts the chooser.
 * invokeSuspend has no suspension points, so it runs to the end in one call. invoke builds a fresh
 * instance with create and runs it with Unit.
 */
@DebugMetadata(
        f = "ShareExtention.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.syrano.utils.extentions.ShareExtentionKt$shareDocument$1"
)
public final class ShareDocumentTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final Activity activity;
    public final File file;
    public final ArrayList uris;
    public final String text;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        // Each start gets its own instance, bound to the new completion, with the scope stored for
        // the body to use.
        ShareDocumentTask task = new ShareDocumentTask(activity, this.file, this.uris, this.text, completion);
        task.scope = (CoroutineScope)value;
        return (Continuation)task;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        q_2.t5(result);

        Uri uri = FileProvider.getUriForFile(this.activity, "com.syrano.activesystems.myUniquefileprovider", file);
        // The list belongs to the caller and keeps growing: a list that already held one URI is
        // sent with two.
        this.uris.add(uri);
        ArrayList texts = new ArrayList();
        texts.add(this.text);
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND_MULTIPLE");
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", (ArrayList)this.uris);
        intent.addFlags(1);
        intent.addFlags(2);
        // The text is sent as a one-element list, not as a single string.
        intent.putExtra("android.intent.extra.TEXT", (ArrayList)texts);
        intent.setType("application/pdf");
        int handlerCount = this.activity.getPackageManager().queryIntentActivities(intent, 65536).size();

        for(int i = 0; i < handlerCount; ++i) {
            // The grants target uris.get(0), the first list entry, which is this file's URI when
            // the list came in empty.
            this.activity.grantUriPermission(this.activity.getPackageName(), (Uri)this.uris.get(0), 2);
        }

        this.activity.startActivity(Intent.createChooser(intent, (CharSequence)this.activity.getResources().getText(R.string.send_to)));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        return ((ShareDocumentTask)(Object)this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ShareDocumentTask(Activity activity, File file, ArrayList uris, String text, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.file = file;
        this.uris = uris;
        this.text = text;
    }
}

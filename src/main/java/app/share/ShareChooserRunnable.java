/*
 * UI-thread step of a single-image share: it opens the system chooser for the prepared ACTION_SEND
 * intent, started from the host's activity and titled with the send_to string.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;

import com.syrano.activesystems.R;
import com.syrano.data.model.Attachments;

import java.io.File;

public final class ShareChooserRunnable implements Runnable {
    public final Intent intent;
    public final ShareAttachmentsLambda host;

    @Override
    public final void run() {
        Activity activity = this.host.activity;
        activity.startActivity(Intent.createChooser(intent, activity.getResources().getText(R.string.send_to)));
    }

    public ShareChooserRunnable(Intent intent, File file, ShareAttachmentsLambda host, Attachments attachment) {
        this.intent = intent;
        this.host = host;
    }
}

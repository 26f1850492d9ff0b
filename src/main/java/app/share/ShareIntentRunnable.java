/*
 * UI-thread step of a multi-image share: it starts the system chooser for the prepared
 * ACTION_SEND_MULTIPLE intent from the host's activity, titled with the send_to string.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;

import com.syrano.activesystems.R;

public final class ShareIntentRunnable implements Runnable {
    public final ShareAttachmentsLambda host;
    public final Intent shareIntent;

    @Override
    public final void run() {
        Activity activity = this.host.activity;
        activity.startActivity(Intent.createChooser(shareIntent, activity.getResources().getText(R.string.send_to)));
    }

    public ShareIntentRunnable(ShareAttachmentsLambda host, Intent shareIntent) {
        this.host = host;
        this.shareIntent = shareIntent;
    }
}

/*
 * Handles a link tapped in a LinkPreviewHolder's text by passing the holder's activity and the url
 * to q_2.d4.
 */
package app.queue.ui;

import android.app.Activity;
import android.widget.TextView;

import d.i.a.b.d.n.q_2;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import kotlin.jvm.internal.Intrinsics;

public final class RichLinkTapHandler implements BetterLinkMovementMethod.OnLinkClickListener {
    public final LinkPreviewHolder holder;

    @Override
    public final boolean onClick(TextView view, String url) {
        // The activity is read at click time, so a later reassignment of the holder's field takes
        // effect.
        Activity activity = this.holder.activity;
        Intrinsics.checkExpressionValueIsNotNull(url, "url");
        q_2.d4(activity, url);
        // Returning true tells BetterLinkMovementMethod the click was handled, so its default link
        // handling is skipped.
        return true;
    }

    public RichLinkTapHandler(LinkPreviewHolder holder) {
        this.holder = holder;
    }
}

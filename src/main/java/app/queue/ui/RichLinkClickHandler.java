package app.queue.ui;

import android.app.Activity;
import android.widget.TextView;

import d.i.a.b.d.n.q_2;

import p.z.c.i;

/**
 * Link-tap handler for QuoteHolder-style rows; opens every tapped URL through q_2.d4 with the
 * holder's activity.
 */
public final class RichLinkClickHandler implements x.a.a.a.c {
    public final RichLinkHolder holder;

    @Override
    public final boolean a(TextView view, String url) {
        Activity activity = this.holder.activity;
        i.d(url, "url");
        q_2.d4(activity, url);
        // Returning true marks the tap as handled.
        return true;
    }

    public RichLinkClickHandler(RichLinkHolder holder) {
        this.holder = holder;
    }
}

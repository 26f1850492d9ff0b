package app.queue.ui;

import android.app.Activity;
import android.widget.TextView;

import d.i.a.b.d.n.q_2;

import p.z.c.i;

/**
 * Handles link taps for QuoteHolder rows by passing the URL to q_2.d4.
 */
public final class RichLinkLinkHandler implements x.a.a.a.c {
    public final QuoteHolder holder;

    @Override
    public final boolean a(TextView view, String url) {
        Activity activity = this.holder.activity;
        i.d(url, "url");
        q_2.d4(activity, url);
        // True tells the caller the link tap was consumed.
        return true;
    }

    public RichLinkLinkHandler(QuoteHolder holder) {
        this.holder = holder;
    }
}

package app.queue.ui;

import android.app.Activity;
import android.widget.TextView;

import d.i.a.b.d.n.q_2;

import p.z.c.i;

/**
 * Opens tapped URLs from a RichLinkViewHolder row using its activity.
 */
public final class RichLinkUrlHandler implements x.a.a.a.c {
    public final RichLinkViewHolder holder;

    @Override
    public final boolean a(TextView view, String url) {
        Activity activity = this.holder.activity;
        i.d(url, "url");
        q_2.d4(activity, url);
        // Returning true marks the link tap as handled.
        return true;
    }

    public RichLinkUrlHandler(RichLinkViewHolder holder) {
        this.holder = holder;
    }
}

package app.queue.ui;

import android.app.Activity;
import android.widget.TextView;

import d.i.a.b.d.n.q_2;

import p.z.c.i;

/**
 * Same link handling as the other handlers, bound to a PreviewHolder's activity.
 */
public final class RichLinkTextHandler implements x.a.a.a.c {
    public final PreviewHolder holder;

    @Override
    public final boolean a(TextView view, String url) {
        Activity activity = this.holder.activity;
        i.d(url, "url");
        q_2.d4(activity, url);
        // True reports the URL as consumed.
        return true;
    }

    public RichLinkTextHandler(PreviewHolder holder) {
        this.holder = holder;
    }
}

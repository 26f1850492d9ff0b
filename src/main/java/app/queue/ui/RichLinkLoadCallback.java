package app.queue.ui;

import android.view.View;

import com.syrano.richlink.RichLinkViewSyrano;

import app.res.ViewIds;
import app.callback.ResultCallback;

import p.z.c.i;

/**
 * Shows or hides the row's rich link preview once loading finishes.
 */
public final class RichLinkLoadCallback implements ResultCallback {
    public final RichLinkViewHolder holder;

    public RichLinkLoadCallback(RichLinkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {
        // Errors are only null-checked here; visibility is changed only through onComplete.
        i.e(e, "e");
    }

    @Override
    public void onComplete(boolean success) {
        View itemView = this.holder.itemView;
        i.d(itemView, "itemView");
        RichLinkViewSyrano richLinkView = (RichLinkViewSyrano) itemView.findViewById(ViewIds.richLinkView);
        i.d(richLinkView, "itemView.richLinkView");
        // 0 = VISIBLE, 8 = GONE
        richLinkView.setVisibility(success ? 0 : 8);
    }
}

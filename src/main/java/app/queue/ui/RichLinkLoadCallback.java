/*
 * Shows or hides the row's rich link preview once loading finishes, based on the result flag.
 * onComplete finds the richLinkView inside the holder's item view and makes it visible when
 * success is true and gone otherwise. onError only checks its argument and leaves visibility as it
 * was.
 */
package app.queue.ui;

import android.view.View;

import com.syrano.richlink.RichLinkViewSyrano;

import app.res.ViewIds;
import app.callback.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RichLinkLoadCallback implements ResultCallback {
    public final RichLinkViewHolder holder;

    public RichLinkLoadCallback(RichLinkViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onError(Exception e) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onComplete(boolean success) {
        View itemView = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        // Throws if the row layout has no view with this id.
        RichLinkViewSyrano richLinkView = (RichLinkViewSyrano) itemView.findViewById(ViewIds.richLinkView);
        Intrinsics.checkExpressionValueIsNotNull(richLinkView, "itemView.richLinkView");
        // 0 = VISIBLE, 8 = GONE
        richLinkView.setVisibility(success ? 0 : 8);
    }
}

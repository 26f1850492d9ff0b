/*
 * Holds a queue row's view together with the Activity and QueueListener that row needs.
 * RichLinkOpenHandler reads this holder's activity when a link in the row is tapped.
 */
package app.queue.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.QueueListener;

import kotlin.jvm.internal.Intrinsics;

public final class MediaHolder extends RecyclerView.ViewHolder {
    public Activity activity;
    public QueueListener queueListener;

    public MediaHolder(Activity activity, QueueListener queueClickListener, View itemView) {
        super(itemView);
        // Construction throws if any argument is null, but the public fields can still be
        // reassigned to null afterwards.
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(queueClickListener, "queueClickListener");
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        this.activity = activity;
        this.queueListener = queueClickListener;
    }
}

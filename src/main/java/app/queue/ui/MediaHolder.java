package app.queue.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.QueueListener;

import p.z.c.i;

public final class MediaHolder extends RecyclerView.ViewHolder {
    public Activity activity;
    public QueueListener queueListener;

    /**
     * Rejects null arguments up front so later link taps can use the activity without checks.
     */
    public MediaHolder(Activity activity, QueueListener queueClickListener, View itemView) {
        super(itemView);
        i.e(activity, "activity");
        i.e(queueClickListener, "queueClickListener");
        i.e(itemView, "itemView");
        this.activity = activity;
        this.queueListener = queueClickListener;
    }
}

package app.queue.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.QueueListener;

import p.z.c.i;

public final class QuoteHolder extends RecyclerView.ViewHolder {
    public Activity activity;
    public QueueListener queueListener;

    /**
     * Null arguments throw at construction, so holder fields are never null afterwards.
     */
    public QuoteHolder(Activity activity, QueueListener queueClickListener, View itemView) {
        super(itemView);
        i.e(activity, "activity");
        i.e(queueClickListener, "queueClickListener");
        i.e(itemView, "itemView");
        this.activity = activity;
        this.queueListener = queueClickListener;
    }
}

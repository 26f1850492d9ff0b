package app.queue.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrano.richlink.data.model.MetaData;

import app.callback.RichLinkClickListener;
import app.listener.QueueListener;

import d.i.a.b.d.n.q_2;

/**
 * Holder of a rich link post; a tap on the preview opens the previewed address.
 */
public final class RichLinkViewHolder extends RecyclerView.ViewHolder implements RichLinkClickListener {
    public Activity activity;
    public QueueListener queueListener;
    public Context context;

    public RichLinkViewHolder(Activity activity, QueueListener queueClickListener, View itemView) {
        super(itemView);
        this.activity = activity;
        this.queueListener = queueClickListener;
        this.context = itemView.getContext();
    }

    @Override
    public void onClick(View itemView, MetaData metaData) {
        q_2.d4(activity, metaData.url);
    }
}

/*
 * A RecyclerView holder for rich-link rows that is its own click listener for the preview. A tap
 * opens the preview's address through openLink, using the stored activity. The queue listener and
 * context are kept as public fields; the click path here does not read them.
 */
package app.queue.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syrano.richlink.data.model.MetaData;

import app.callback.RichLinkClickListener;
import app.listener.QueueListener;

import app.util.LinkExtensionsKt;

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
        LinkExtensionsKt.openLink(activity, metaData.url);
    }
}

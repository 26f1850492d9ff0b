package app.listener;

import android.view.View;

import app.ui.util.LinkType;

import com.syrano.data.model.Queue;

/**
 * Queue item clicks, subscription toggles and join or cancel actions.
 */
public interface QueueListener {
    void onQueueViewClick(View itemView, Queue queue);

    void onToggle(String subscription, boolean isSubscribed);

    void onItemRemoved(String subscription);

    void onTextClick(String suggestion);

    /**
     * Receives the ids currently selected.
     */
    void onSelectionChanged(String[] selectedIds);

    void onQueueJoin(Queue queueItem, LinkType linkType);

    void onQueueCancel(Queue queueItem, LinkType linkType);
}

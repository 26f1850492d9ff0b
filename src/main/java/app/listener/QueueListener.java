/*
 * Callbacks for queue items; the abstract methods receive view taps, subscription toggles and
 * removals, text taps, selection changes, and join or cancel requests. The default methods turn
 * feed row taps into those calls: most row kinds attach their own LinkType and pass through
 * onFeedAction, which picks the callback by action, while text-only rows go straight to
 * onTextClick.
 */
package app.listener;

import android.view.View;

import app.feed.queue.QueueFeedActionTypes;
import app.ui.util.LinkType;

import com.syrano.data.model.Queue;

public interface QueueListener {
    void onQueueViewClick(View itemView, Queue queue);

    void onToggle(String subscription, boolean isSubscribed);

    void onItemRemoved(String subscription);

    void onTextClick(String suggestion);

    void onSelectionChanged(String[] selectedIds);

    void onQueueJoin(Queue queueItem, LinkType linkType);

    void onQueueCancel(Queue queueItem, LinkType linkType);

    /**
     * The feed rows report their taps by the kind of row and the action; they reach the methods
     * above.
     */
    default void onTextOnlyClicked(Queue queue, QueueFeedActionTypes action) {
        onTextClick(queue.get_id());
    }

    default void onUnknownFeedAction(Queue queue, QueueFeedActionTypes action) {
        onFeedAction(queue, action, LinkType.UNKNOWN);
    }

    default void onQuoteBackgroundItemClicked(Queue queue, QueueFeedActionTypes action) {
        onFeedAction(queue, action, LinkType.COLORED_TEXT);
    }

    default void onURLSharedItemClicked(Queue queue, QueueFeedActionTypes action) {
        onFeedAction(queue, action, LinkType.LINK);
    }

    default void onImagesItemClicked(Queue queue, QueueFeedActionTypes action) {
        onFeedAction(queue, action, LinkType.IMAGE);
    }

    default void onDocumentitemClicked(Queue queue, QueueFeedActionTypes action) {
        onFeedAction(queue, action, LinkType.DOCS);
    }

    /**
     * Example: onImagesItemClicked(q, MORE) reaches here with LinkType.IMAGE and calls
     * onQueueJoin(q, IMAGE); a null action throws NullPointerException at the switch.
     */
    default void onFeedAction(Queue queue, QueueFeedActionTypes action, LinkType linkType) {
        switch (action) {
            case LINK_SHARE:
                onQueueCancel(queue, linkType);
                break;
            case MORE:
                onQueueJoin(queue, linkType);
                break;
            case ORDERACTION:
                // No view is available here, so onQueueViewClick implementations must accept a
                // null itemView.
                onQueueViewClick(null, queue);
                break;
            case BOOKMARK:
                // The toggle gets the queue id and its current bookmarked flag, not a flipped
                // value.
                onToggle(queue.get_id(), queue.getBookmarked());
                break;
            default:
                onTextClick(queue.get_id());
        }
    }
}

/*
 * Forwards taps on a text-only queue row to the holder's QueueListener, with the action picked by
 * mode. Cancel and join calls carry LinkType.TEXT. Text clicks pass the item's id, bookmark
 * toggles pass the id and the current bookmark flag, and the row click passes the holder's
 * itemView. The holder must be a LinkPreviewHolder and the queue a Queue, since both are cast on
 * each click.
 */
package unnamed;

import android.view.View;

import app.listener.QueueListener;
import app.queue.ui.LinkPreviewHolder;
import app.ui.util.LinkType;

import com.syrano.data.model.Queue;

public final class TextOnlyClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object queue;

    @Override
    public final void onClick(View it) {
        LinkType linkType;
        switch(this.mode) {
            case 0:
                // Modes 0 and 1 both cancel the item.
                linkType = LinkType.TEXT;
                ((LinkPreviewHolder)this.holder).queueListener.onQueueCancel((Queue)this.queue, linkType);
                break;
            case 1:
                linkType = LinkType.TEXT;
                ((LinkPreviewHolder)this.holder).queueListener.onQueueCancel((Queue)this.queue, linkType);
                break;
            case 2:
                linkType = LinkType.TEXT;
                ((LinkPreviewHolder)this.holder).queueListener.onQueueJoin((Queue)this.queue, linkType);
                break;
            case 3:
                ((LinkPreviewHolder)this.holder).queueListener.onTextClick(((Queue)this.queue).get_id());
                break;
            // Modes 4 and 5 both toggle the bookmark with the item's id and its current bookmarked
            // value.
            case 4:
                ((LinkPreviewHolder)this.holder).queueListener.onToggle(((Queue)this.queue).get_id(), ((Queue)this.queue).getBookmarked());
                break;
            case 5:
                ((LinkPreviewHolder)this.holder).queueListener.onToggle(((Queue)this.queue).get_id(), ((Queue)this.queue).getBookmarked());
                break;
            case 6:
                // The listener receives the holder's itemView rather than the tapped view.
                QueueListener listener = ((LinkPreviewHolder)this.holder).queueListener;
                View itemView = ((LinkPreviewHolder)this.holder).itemView;
                listener.onQueueViewClick(itemView, (Queue)this.queue);
                break;
            default:
                // Modes outside 0 to 6 throw NullPointerException.
                throw null;
        }

    }

    public TextOnlyClickListener(int mode, Object holder, Object queue) {
        this.mode = mode;
        this.holder = holder;
        this.queue = queue;
    }
}

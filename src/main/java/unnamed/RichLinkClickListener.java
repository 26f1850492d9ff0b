/*
 * Forwards taps on a link-style queue row to the holder's QueueListener, with the action picked by
 * mode. Cancel and join calls carry LinkType.LINK. Text clicks pass the item's id, bookmark
 * toggles pass the id and the current bookmark flag, and the row click passes the holder's
 * itemView. The holder must be a RichLinkViewHolder and the queue a Queue, since both are cast on
 * each click.
 */
package unnamed;

import android.view.View;

import app.listener.QueueListener;
import app.queue.ui.RichLinkViewHolder;
import app.ui.util.LinkType;

import com.syrano.data.model.Queue;

public final class RichLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object queue;

    @Override
    public final void onClick(View it) {
        LinkType linkType;
        switch(this.mode) {
            // Modes 0 and 6 both toggle the bookmark with the item's id and its current bookmarked
            // value.
            case 0:
                ((RichLinkViewHolder)this.holder).queueListener.onToggle(((Queue)this.queue).get_id(), ((Queue)this.queue).getBookmarked());
                break;
            // Modes 1 and 2 both cancel the item.
            case 1:
                linkType = LinkType.LINK;
                ((RichLinkViewHolder)this.holder).queueListener.onQueueCancel((Queue)this.queue, linkType);
                break;
            case 2:
                linkType = LinkType.LINK;
                ((RichLinkViewHolder)this.holder).queueListener.onQueueCancel((Queue)this.queue, linkType);
                break;
            case 3:
                linkType = LinkType.LINK;
                ((RichLinkViewHolder)this.holder).queueListener.onQueueJoin((Queue)this.queue, linkType);
                break;
            case 4:
                ((RichLinkViewHolder)this.holder).queueListener.onTextClick(((Queue)this.queue).get_id());
                break;
            case 5:
                // The listener receives the holder's itemView rather than the tapped view.
                QueueListener listener = ((RichLinkViewHolder)this.holder).queueListener;
                View itemView = ((RichLinkViewHolder)this.holder).itemView;
                listener.onQueueViewClick(itemView, (Queue)this.queue);
                break;
            case 6:
                ((RichLinkViewHolder)this.holder).queueListener.onToggle(((Queue)this.queue).get_id(), ((Queue)this.queue).getBookmarked());
                break;
            default:
                // Modes outside 0 to 6 throw NullPointerException.
                throw null;
        }

    }

    public RichLinkClickListener(int mode, Object holder, Object queue) {
        this.mode = mode;
        this.holder = holder;
        this.queue = queue;
    }
}

/*
 * Forwards taps on a quote-style queue row to the holder's QueueListener, with the action picked
 * by mode. Cancel and join calls carry LinkType.COLORED_TEXT. Text clicks pass only the item's id,
 * bookmark toggles pass the id and the current bookmark flag, and the row click passes the
 * holder's itemView. The holder must be a QuoteHolder and the queue a Queue, since both are cast
 * on each click.
 */
package unnamed;

import android.view.View;

import app.listener.QueueListener;
import app.queue.ui.QuoteHolder;
import app.ui.util.LinkType;

import com.syrano.data.model.Queue;

public final class QueueActionListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object queue;

    @Override
    public final void onClick(View it) {
        LinkType linkType;
        switch(this.mode) {
            // Modes 0 and 1 both cancel the item.
            case 0:
                linkType = LinkType.COLORED_TEXT;
                ((QuoteHolder)this.holder).queueListener.onQueueCancel((Queue)this.queue, linkType);
                break;
            case 1:
                linkType = LinkType.COLORED_TEXT;
                ((QuoteHolder)this.holder).queueListener.onQueueCancel((Queue)this.queue, linkType);
                break;
            case 2:
                linkType = LinkType.COLORED_TEXT;
                ((QuoteHolder)this.holder).queueListener.onQueueJoin((Queue)this.queue, linkType);
                break;
            case 3:
                ((QuoteHolder)this.holder).queueListener.onTextClick(((Queue)this.queue).get_id());
                break;
            case 4:
                QueueListener listener = ((QuoteHolder)this.holder).queueListener;
                View itemView = ((QuoteHolder)this.holder).itemView;
                listener.onQueueViewClick(itemView, (Queue)this.queue);
                break;
            // Modes 5 and 6 both toggle, passing the item's id and its current bookmarked value.
            case 5:
                ((QuoteHolder)this.holder).queueListener.onToggle(((Queue)this.queue).get_id(), ((Queue)this.queue).getBookmarked());
                break;
            case 6:
                ((QuoteHolder)this.holder).queueListener.onToggle(((Queue)this.queue).get_id(), ((Queue)this.queue).getBookmarked());
                break;
            default:
                // Modes outside 0 to 6 throw NullPointerException.
                throw null;
        }

    }

    public QueueActionListener(int mode, Object holder, Object queue) {
        this.mode = mode;
        this.holder = holder;
        this.queue = queue;
    }
}

/*
 * Routes taps on a document-style queue row to one of eight actions, chosen by the mode given at
 * construction. Mode 0 opens an attachment link in an external viewer. The other modes forward the
 * tap to the holder's QueueListener with the queue item and pass LinkType.DOCS for cancel and
 * join. Both fields are plain Objects cast per mode, and mode 0 swaps their roles, so callers must
 * pass arguments in the order each mode expects.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.listener.QueueListener;
import app.queue.ui.RichLinkHolder;
import app.ui.util.LinkType;

import com.syrano.activesystems.R;
import com.syrano.data.model.Attachments;
import com.syrano.data.model.Queue;

import java.util.List;

public final class DocumentClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object queue;

    @Override
    public final void onClick(View it) {
        LinkType linkType;
        switch(this.mode) {
            case 0:
                // In this mode the first argument is the attachment and the second the holder
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(((RichLinkHolder)this.queue).activity.getString(R.string.media_base_url) + ((Attachments)this.holder).getLink()));
                intent.setFlags(268435456);
                PackageManager packageManager = ((RichLinkHolder)this.queue).activity.getPackageManager();
                // Checking for matching activities first means the intent is started only when
                // something can handle it; an empty list shows a toast instead.
                List activities = packageManager.queryIntentActivities(intent, 0);
                if (activities.size() > 0) {
                    ((RichLinkHolder)this.queue).activity.startActivity(intent);
                } else {
                    Toast.makeText((Context) ((RichLinkHolder)this.queue).activity, (CharSequence)"No Document Viewer Found !", 1).show();
                }
                break;
            // Modes 1 and 7 both toggle the bookmark, passing the item's id and its current
            // bookmarked value.
            case 1:
                ((RichLinkHolder)this.holder).queueListener.onToggle(((Queue)this.queue).get_id(), ((Queue)this.queue).getBookmarked());
                break;
            // Modes 2 and 3 both cancel with LinkType.DOCS.
            case 2:
                linkType = LinkType.DOCS;
                ((RichLinkHolder)this.holder).queueListener.onQueueCancel((Queue)this.queue, linkType);
                break;
            case 3:
                linkType = LinkType.DOCS;
                ((RichLinkHolder)this.holder).queueListener.onQueueCancel((Queue)this.queue, linkType);
                break;
            case 4:
                linkType = LinkType.DOCS;
                ((RichLinkHolder)this.holder).queueListener.onQueueJoin((Queue)this.queue, linkType);
                break;
            case 5:
                ((RichLinkHolder)this.holder).queueListener.onTextClick(((Queue)this.queue).get_id());
                break;
            // The listener receives the holder's itemView rather than the tapped view.
            case 6:
                QueueListener listener = ((RichLinkHolder)this.holder).queueListener;
                View itemView = ((RichLinkHolder)this.holder).itemView;
                listener.onQueueViewClick(itemView, (Queue)this.queue);
                break;
            case 7:
                ((RichLinkHolder)this.holder).queueListener.onToggle(((Queue)this.queue).get_id(), ((Queue)this.queue).getBookmarked());
                break;
            default:
                // Modes outside 0 to 7 throw NullPointerException.
                throw null;
        }

    }

    public DocumentClickListener(int mode, Object holder, Object queue) {
        this.mode = mode;
        this.holder = holder;
        this.queue = queue;
    }
}

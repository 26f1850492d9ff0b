/*
 * On each click, passes the tag array fixed at construction to the queue listener's
 * onSelectionChanged. With a null listener the click does nothing.
 */
package app.images;

import android.view.View;

import app.listener.QueueListener;

public final class TagsSelectListener implements View.OnClickListener {
    public final QueueListener listener;
    public final String[] tags;

    public TagsSelectListener(QueueListener queueListener, String[] tags) {
        this.listener = queueListener;
        this.tags = tags;
    }

    @Override
    public final void onClick(View view) {
        QueueListener it = this.listener;
        if (it != null) {
            String[] tags = this.tags;
            // The same array reference given to the constructor is passed on, not a copy.
            it.onSelectionChanged(tags);
        }
    }
}

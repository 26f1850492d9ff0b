/*
 * Callback for a tap on a QChannels item, passed along with its position.
 */
package app.listener;

import com.syrano.data.model.QChannels;

public interface ChannelListener {
    void onChannelClick(QChannels product, int position);
}

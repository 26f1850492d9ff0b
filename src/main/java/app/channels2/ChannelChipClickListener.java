/*
 * Turns a click on a channel row into an update of that channel's enabled flag, followed by a
 * listener callback. On each click it reads the row's checkbox and copies its checked state onto
 * the channel. It then reports the channel and its position to the ChannelListener.
 */
package app.channels2;

import android.view.View;
import android.widget.CheckBox;

import com.syrano.data.model.QChannels;

import app.res.ViewIds;
import app.listener.ChannelListener;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelChipClickListener implements View.OnClickListener {
    public final QChannels channel;
    public final ChannelsAdapter.ChannelViewHolder holder;
    public final ChannelListener listener;
    public final int position;

    public ChannelChipClickListener(ChannelsAdapter.ChannelViewHolder channelViewHolder, QChannels qChannels, ChannelListener channelListener, int position) {
        this.holder = channelViewHolder;
        this.channel = qChannels;
        this.listener = channelListener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        QChannels qChannels = this.channel;
        View itemView = this.holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        CheckBox checkBox = (CheckBox) itemView.findViewById(ViewIds.checkBox);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "itemView.checkBox");
        // This is set before the callback so the listener already sees the value the checkbox
        // shows at click time. The lookup throws if the row has no view with this id.
        qChannels.setEnabled(checkBox.isChecked());
        this.listener.onChannelClick(this.channel, this.position);
    }
}

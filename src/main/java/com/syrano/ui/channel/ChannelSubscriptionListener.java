/*
 * Completes a channel toggle once its Firebase topic task ends. On success it adds or removes the
 * channel id in the shared list, saves the comma-joined list under both "channels" and
 * "channels_selection", and redraws that adapter row. On failure it only logs. Only the subscribe
 * path turns off the activity's spinner.
 */
package com.syrano.ui.channel;

import org.jsoup.internal.StringUtil;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import timber.log.Timber;

import com.syrano.data.model.QChannels;

import app.res.ViewIds;
import app.ui.util.PreferenceUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;

// Completion listener for channel topic requests: action 0 subscribes, action 1 unsubscribes
public final class ChannelSubscriptionListener<TResult> implements OnCompleteListener<Void> {
    public final int action;
    public final int position;
    /**
     * Stored as Object and cast at each use: activity must be a ChannelActivity, channelIds an
     * ArrayList and channel a QChannels, or a ClassCastException follows.
     */
    public final Object activity;
    public final Object channelIds;
    public final Object channel;

    @Override
    public final void onComplete(Task<Void> task) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                // Any action other than 0 or 1 raises a NullPointerException through throw null.
                throw null;
            }
            // remove deletes the first equal id; an id not in the list leaves it unchanged, but
            // both preferences are still rewritten.
            if (task.isSuccessful()) {
                ((ArrayList) channelIds).remove(((QChannels) channel).get_id());
                PreferenceUtils.instance.putPreference(((ChannelActivity) activity).preferences, "channels", StringUtil.join((ArrayList) channelIds, ","));
                PreferenceUtils.instance.putPreference(((ChannelActivity) activity).preferences, "channels_selection", StringUtil.join((ArrayList) channelIds, ","));
                ((ChannelActivity) activity).channelsAdapter.notifyItemChanged(position);
            } else {
                StringBuilder builder = new StringBuilder().append("subscribeToTopic channel subscription ");
                Exception exception = task.getException();
                String message = builder.append(exception != null ? exception.getLocalizedMessage() : null).toString();
                Timber.e(message);
            }
            // Returning here skips the spinner reset below.
            return;
        }
        // add appends without checking for duplicates; for example, adding c to [a, b] saves
        // "a,b,c" under both keys.
        if (task.isSuccessful()) {
            ((ArrayList) channelIds).add(((QChannels) channel).get_id());
            PreferenceUtils.instance.putPreference(((ChannelActivity) activity).preferences, "channels", StringUtil.join((ArrayList) channelIds, ","));
            PreferenceUtils.instance.putPreference(((ChannelActivity) activity).preferences, "channels_selection", StringUtil.join((ArrayList) channelIds, ","));
            ((ChannelActivity) activity).channelsAdapter.notifyItemChanged(position);
        } else {
            StringBuilder builder = new StringBuilder().append("subscribeToTopic channel subscription ");
            Exception exception = task.getException();
            String message = builder.append(exception != null ? exception.getLocalizedMessage() : null).toString();
            Timber.e(message);
        }
        SwipeRefreshLayout layout = (SwipeRefreshLayout) ((ChannelActivity) activity)._$_findCachedViewById(ViewIds.swipeRefreshLayout);
        layout.setRefreshing(false);
    }

    public ChannelSubscriptionListener(int action, int position, Object activity, Object channelIds, Object channel) {
        this.action = action;
        this.position = position;
        this.activity = activity;
        this.channelIds = channelIds;
        this.channel = channel;
    }
}

/*
 * Shows channels as a paged list and lets the user turn each on or off by subscribing to or
 * unsubscribing from its id as a Firebase Messaging topic. onChannelClick starts the topic request
 * and hands the list from q_2.N1 to a ChannelSubscriptionListener, which edits it as channel ids,
 * saves it to preferences and redraws the row when the task completes. The click, the listener and
 * the view model's loading LiveData all set the same swipe-refresh spinner. In first-time mode a
 * finish button appears that leads on to MainActivity.
 */
package com.syrano.ui.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;
import com.syrano.activesystems.R;
import com.syrano.data.model.QChannels;
import com.syrano.ui.MainActivity;

import app.res.ViewIds;
import app.channels2.ChannelBoundaryCallback;
import app.channels2.ChannelsAdapter;
import app.channels.ChannelViewModel;
import app.ui.util.PreferenceUtils;
import app.callback2.NoInternetSnackbar;
import app.listener.ChannelListener;

import d.i.a.b.d.n.q_2;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

public final class ChannelActivity extends AppCompatActivity implements ChannelListener {
    /**
     * Opened as private "AppPreference" in onCreate; ChannelSubscriptionListener writes the
     * channel lists through it.
     */
    public SharedPreferences preferences;
    public ChannelViewModel channelViewModel;
    /**
     * Also used by ChannelSubscriptionListener to redraw one row after a topic request.
     */
    public ChannelsAdapter channelsAdapter;
    public HashMap _$_findViewCache;

    @Override
    public void onChannelClick(QChannels channel, int position) {
        // Fetched anew on each click; this same list object goes to the listener, which edits it
        // in place before saving it.
        ArrayList list = q_2.N1(this);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefreshLayout);
        layout.setRefreshing(true);
        // A disabled channel is subscribed; its listener (action 0) clears the spinner when the
        // task completes.
        if (!channel.isEnabled()) {
            Task<Void> task = FirebaseMessaging.getInstance().subscribeToTopic(channel.get_id());
            ChannelSubscriptionListener listener = new ChannelSubscriptionListener<>(0, position, this, list, channel);
            task.addOnCompleteListener(listener);
        } else {
            // The last selected channel cannot be removed
            if (list.size() != 1) {
                // Exactly one entry blocks the unsubscribe; an empty list still proceeds.
                String topic = channel.get_id();
                Task<Void> task = FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                ChannelSubscriptionListener listener = new ChannelSubscriptionListener<>(1, position, this, list, channel);
                task.addOnCompleteListener(listener);
            } else {
                Toast.makeText(this, getString(R.string.error_category_message), 0).show();
            }
            // The action 1 listener never touches the spinner, so it is cleared here at once,
            // before the request finishes.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefreshLayout);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q_2.d5(this);
        setContentView(R.layout.activity_channel);
        SharedPreferences sharedPreferences = getSharedPreferences("AppPreference", 0);
        this.preferences = sharedPreferences;
        ViewModel viewModel = new ViewModelProvider(this).get(ChannelViewModel.class);
        this.channelViewModel = (ChannelViewModel) viewModel;
        // A missing extra defaults to false, which hides the finish button and skips the
        // MainActivity launch.
        final boolean isFirstTime = getIntent().getBooleanExtra("isFirstTime", false);
        Button button = (AppCompatButton) _$_findCachedViewById(ViewIds.buttonFinish);
        if (isFirstTime) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            button.setVisibility(0);
            PreferenceUtils.instance.putPreference(this.preferences, "show_emergency_fab", Boolean.TRUE);
        } else {
            button.setVisibility(8);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        this.channelsAdapter = new ChannelsAdapter(this, isFirstTime);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this.channelsAdapter);
        this.channelViewModel.channels.observe(this, new Observer<PagedList<QChannels>>() {
            @Override
            public void onChanged(PagedList<QChannels> pagedList) {
                // Each new PagedList from the view model replaces the adapter's current list.
                ChannelActivity.this.channelsAdapter.submitList(pagedList);
            }
        });
        ((SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ChannelBoundaryCallback callback = ChannelActivity.this.channelViewModel.boundaryCallback;
                // loadedAll is cleared before refresh() so the boundary callback reloads with the
                // flag reset.
                callback.loadedAll = false;
                callback.refresh();
            }
        });
        this.channelViewModel.boundaryCallback.loading.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean isLoading = (Boolean) o;
                SwipeRefreshLayout layout = (SwipeRefreshLayout) ChannelActivity.this._$_findCachedViewById(ViewIds.swipeRefreshLayout);
                // The spinner follows the boundary callback's loading value, so it also shows
                // during loads the user did not start.
                layout.setRefreshing(isLoading);
            }
        });
        ((AppCompatButton) _$_findCachedViewById(ViewIds.buttonFinish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // An empty list from q_2.N1 keeps the user on this screen with an error toast.
                if (q_2.N1(ChannelActivity.this).isEmpty()) {
                    Activity activity = ChannelActivity.this;
                    Toast.makeText(activity, activity.getString(R.string.error_category_message), 0).show();
                    return;
                }
                if (isFirstTime) {
                    // first_time is stored only after the list check passes.
                    PreferenceUtils.instance.putPreference(ChannelActivity.this.preferences, "first_time", Boolean.TRUE);
                    Intent intent = new Intent(ChannelActivity.this, MainActivity.class);
                    // 268468224 is 0x10008000, FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
                    // FLAG_ACTIVITY_CLEAR_TASK (0x8000), so MainActivity starts on a fresh task
                    // with earlier activities removed.
                    intent.setFlags(268468224);
                    ChannelActivity.this.startActivity(intent);
                }
                ChannelActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen; the event still goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        q_2.X4(this, "channel");
    }

    @Override
    public void onResume() {
        super.onResume();
        View view = findViewById(android.R.id.content);
        ViewGroup group = (ViewGroup) view;
        // A new NoInternetSnackbar is built on each resume against the content root view, and its
        // listener field is cleared right after construction.
        new NoInternetSnackbar(this, group, true, "No active Internet connection!", "You have turned on the airplane mode!",
                "Settings", false, "OK", null).listener = null;
    }

    public final void onBackClicked(View view) {
        finish();
    }

    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        // Keys are boxed ids; a null from findViewById is stored too, but because get then returns
        // null the lookup repeats on the next call.
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public ChannelActivity() {
        super();
    }
}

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
import d.i.a.b.m.e0;
import d.i.b.r.v_2;

import java.util.ArrayList;
import java.util.HashMap;

import p.h;

import t.b.k.j;
import t.q.d0;
import t.q.f0;
import t.q.u_2;

@h(bv = {1, 0, 3}, d1 = "\0^\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0018\u00002\u00020\u00012\u00020\u0002B\u0007\u00a2\u0006\u0004\b&\u0010\u0013J\u0015\u0010\u0006\u001a\u00020\u00052\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0004\b\u0006\u0010\u0007J\u001f\u0010\f\u001a\u00020\u00052\u0006\u0010\t\u001a\u00020\b2\u0006\u0010\u000b\u001a\u00020\nH\u0016\u00a2\u0006\u0004\b\f\u0010\rJ\u0019\u0010\u0010\u001a\u00020\u00052\b\u0010\u000f\u001a\u0004\u0018\u00010\u000eH\u0014\u00a2\u0006\u0004\b\u0010\u0010\u0011J\u000f\u0010\u0012\u001a\u00020\u0005H\u0014\u00a2\u0006\u0004\b\u0012\u0010\u0013J\u0017\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u0015\u001a\u00020\u0014H\u0016\u00a2\u0006\u0004\b\u0017\u0010\u0018J\u000f\u0010\u0019\u001a\u00020\u0005H\u0014\u00a2\u0006\u0004\b\u0019\u0010\u0013R\u0016\u0010\u001b\u001a\u00020\u001a8\u0002@\u0002X\u0082.\u00a2\u0006\u0006\n\u0004\b\u001b\u0010\u001cR\u0016\u0010\u001e\u001a\u00020\u001d8\u0002@\u0002X\u0082.\u00a2\u0006\u0006\n\u0004\b\u001e\u0010\u001fR\u0018\u0010!\u001a\u0004\u0018\u00010 8\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b!\u0010\"R\u0016\u0010$\u001a\u00020#8\u0002@\u0002X\u0082.\u00a2\u0006\u0006\n\u0004\b$\u0010%\u00a8\u0006'", d2 = {"Lcom/syrano/ui/channel/ChannelActivity;",
        "Ld/b/h/k/b;", "Lt/b/k/j;", "Landroid/view/View;", "view", "", "onBackClicked", "(Landroid/view/View;)V",
        "Lcom/syrano/data/model/QChannels;", "channel", "", "position", "onClick",
        "(Lcom/syrano/data/model/QChannels;I)V", "Landroid/os/Bundle;", "savedInstanceState", "onCreate",
        "(Landroid/os/Bundle;)V", "onDestroy", "()V", "Landroid/view/MenuItem;", "item", "", "onOptionsItemSelected",
        "(Landroid/view/MenuItem;)Z", "onResume", "Lcom/syrano/ui/channel/ChannelViewModel;", "channelViewModel",
        "Lcom/syrano/ui/channel/ChannelViewModel;", "Lcom/syrano/adapter/channels/ChannelsAdapter;", "channelsAdapter",
        "Lcom/syrano/adapter/channels/ChannelsAdapter;", "Lcom/syrano/utils/connectivity/NoInternetSnackbar;",
        "noInternetSnackbar", "Lcom/syrano/utils/connectivity/NoInternetSnackbar;",
        "Landroid/content/SharedPreferences;", "preferences", "Landroid/content/SharedPreferences;", "<init>",
        "app_activesystemsRelease"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class ChannelActivity extends j implements ChannelListener {
    public SharedPreferences preferences;
    public ChannelViewModel channelViewModel;
    public ChannelsAdapter channelsAdapter;
    public HashMap _$_findViewCache;

    @Override
    public void onClick(QChannels channel, int position) {
        ArrayList list = q_2.N1(this);
        SwipeRefreshLayout layout = (SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefreshLayout);
        layout.setRefreshing(true);
        if (!channel.isEnabled()) {
            d.i.a.b.m.h<Void> task = FirebaseMessaging.a().b(channel.get_id());
            ChannelSubscriptionListener listener = new ChannelSubscriptionListener<>(0, position, this, list, channel);
            ((e0) task).c(d.i.a.b.m.j.a, listener);
        } else {
            // The last selected channel cannot be removed
            if (list.size() != 1) {
                FirebaseMessaging messaging = FirebaseMessaging.a();
                String topic = channel.get_id();
                v_2 topicsSubscriber = messaging.c_3;
                String checkedTopic = v_2.b(topic, "unsubscribeFromTopic");
                d.i.a.b.m.h<Void> task = topicsSubscriber.g(checkedTopic.length() != 0 ? "U!".concat(checkedTopic) : new String("U!"));
                topicsSubscriber.c();
                ChannelSubscriptionListener listener = new ChannelSubscriptionListener<>(1, position, this, list, channel);
                ((e0) task).c(d.i.a.b.m.j.a, listener);
            } else {
                Toast.makeText(this, getString(R.string.error_category_message), 0).show();
            }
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
        d0 viewModel = new f0(this).a(ChannelViewModel.class);
        this.channelViewModel = (ChannelViewModel) viewModel;
        final boolean isFirstTime = getIntent().getBooleanExtra("isFirstTime", false);
        Button button = (AppCompatButton) _$_findCachedViewById(ViewIds.buttonFinish);
        if (isFirstTime) {
            button.setVisibility(0);
            PreferenceUtils.INSTANCE.put(this.preferences, "show_emergency_fab", Boolean.TRUE);
        } else {
            button.setVisibility(8);
        }
        LinearLayoutManager manager = new LinearLayoutManager(1, false);
        this.channelsAdapter = new ChannelsAdapter(this, isFirstTime);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this.channelsAdapter);
        this.channelViewModel.channels.f(this, new u_2() {
            @Override
            public void a(Object o) {
                t.v.h pagedList = (t.v.h) o;
                ChannelActivity.this.channelsAdapter.q(pagedList);
            }
        });
        ((SwipeRefreshLayout) _$_findCachedViewById(ViewIds.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.h() {
            @Override
            public final void a() {
                ChannelBoundaryCallback callback = ChannelActivity.this.channelViewModel.boundaryCallback;
                callback.loadedAll = false;
                callback.refresh();
            }
        });
        this.channelViewModel.boundaryCallback.loading.f(this, new u_2() {
            @Override
            public void a(Object o) {
                Boolean isLoading = (Boolean) o;
                SwipeRefreshLayout layout = (SwipeRefreshLayout) ChannelActivity.this._$_findCachedViewById(ViewIds.swipeRefreshLayout);
                layout.setRefreshing(isLoading);
            }
        });
        ((AppCompatButton) _$_findCachedViewById(ViewIds.buttonFinish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (q_2.N1(ChannelActivity.this).isEmpty()) {
                    Activity activity = ChannelActivity.this;
                    Toast.makeText(activity, activity.getString(R.string.error_category_message), 0).show();
                    return;
                }
                if (isFirstTime) {
                    PreferenceUtils.INSTANCE.put(ChannelActivity.this.preferences, "first_time", Boolean.TRUE);
                    Intent intent = new Intent(ChannelActivity.this, MainActivity.class);
                    intent.setFlags(268468224);
                    ChannelActivity.this.startActivity(intent);
                }
                ChannelActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

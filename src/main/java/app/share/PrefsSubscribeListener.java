package app.share;

import android.content.SharedPreferences;

import app.ui.util.PreferenceUtils;

import p.z.c.Intrinsics;

/**
 * Completion listener that records whether the topic subscription task finished successfully.
 */
public final class PrefsSubscribeListener<TResult> implements d.i.a.b.m.c<Void> {
    public final SharedPreferences preferences;

    public PrefsSubscribeListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void a(d.i.a.b.m.h<Void> task) {
        Intrinsics.e(task, "task");
        // Stores the task's result flag under "topic_subscribed", so a failed task writes false.
        PreferenceUtils.putPreference(this.preferences, "topic_subscribed", task.l());
    }
}

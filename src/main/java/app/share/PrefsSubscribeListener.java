/*
 * Completion listener for a Play services task that records whether the task succeeded, passing
 * the result to PreferenceUtils under the key "topic_subscribed".
 */
package app.share;

import android.content.SharedPreferences;

import app.ui.util.PreferenceUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class PrefsSubscribeListener implements OnCompleteListener<Void> {
    public final SharedPreferences preferences;

    public PrefsSubscribeListener(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public final void onComplete(Task<Void> task) {
        Intrinsics.checkParameterIsNotNull(task, "task");
        // Both outcomes write a value, so a failed task stores false rather than leaving an
        // earlier value.
        PreferenceUtils.instance.putPreference(this.preferences, "topic_subscribed", task.isSuccessful());
    }
}

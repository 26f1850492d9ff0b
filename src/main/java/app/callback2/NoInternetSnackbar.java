/*
 * Starts a connectivity check as soon as it is constructed. When the result says there is no
 * connection, it shows a snackbar whose action either dismisses it or opens the matching system
 * settings screen. The constructor passes itself to ConnectivityCheckTask as the callback, so
 * after construction onResult is the only entry point. The optional listener hears every result
 * first, connected or not.
 */
package app.callback2;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;

/**
 * Checks the connection once it is created and, while there is none, shows a snackbar on the
 * given parent: the airplane-mode message when that mode is on, else the no-Internet message.
 */
public final class NoInternetSnackbar implements BooleanCallback {
    public BooleanCallback listener;
    private final Activity activity;
    private final ViewGroup parent;
    private final boolean indefinite;
    private final String noInternetMessage;
    private final String airplaneModeMessage;
    private final String settingsText;
    private final boolean showActionToDismiss;
    private final String dismissText;

    public NoInternetSnackbar(Activity activity, ViewGroup parent, boolean indefinite, String noInternetMessage,
                              String airplaneModeMessage, String settingsText, boolean showActionToDismiss,
                              String dismissText, BooleanCallback listener) {
        this.activity = activity;
        this.parent = parent;
        this.indefinite = indefinite;
        this.noInternetMessage = noInternetMessage;
        this.airplaneModeMessage = airplaneModeMessage;
        this.settingsText = settingsText;
        this.showActionToDismiss = showActionToDismiss;
        this.dismissText = dismissText;
        this.listener = listener;
        ConnectivityCheckTask task = new ConnectivityCheckTask();
        task.setCallback(this);
        task.execute(activity.getApplicationContext());
    }

    @Override
    public void onResult(boolean isConnected) {
        if (listener != null) {
            listener.onResult(isConnected);
        }
        // Nothing is shown once the activity is finishing, but the listener above has already been
        // told the result.
        if (isConnected || activity.isFinishing()) {
            return;
        }
        // Any nonzero AIRPLANE_MODE_ON value counts as on, and the default of 0 covers a missing
        // setting. This one flag picks both the message and the settings screen that the action
        // opens.
        boolean airplaneMode = Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        final Snackbar snackbar = Snackbar.make(parent, airplaneMode ? airplaneModeMessage : noInternetMessage,
                indefinite ? Snackbar.LENGTH_INDEFINITE : Snackbar.LENGTH_LONG);
        if (showActionToDismiss) {
            // The lambda captures the final snackbar, so the snackbar's own action can dismiss it.
            snackbar.setAction(dismissText, v -> snackbar.dismiss());
        } else {
            snackbar.setAction(settingsText, v -> activity.startActivity(new Intent(
                    airplaneMode ? Settings.ACTION_AIRPLANE_MODE_SETTINGS : Settings.ACTION_WIRELESS_SETTINGS)));
        }
        snackbar.show();
    }
}

package app.cart;

import com.syrano.ui.MainActivity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;

/**
 * <code>PermissionResultListener</code> checks the received info and, while its status is 2,
 * starts the immediate flow, or else the flexible one, with request code 101.
 */
public final class PermissionResultListener<ResultT> implements OnSuccessListener {

    public final MainActivity activity;
    public final AppUpdateManager callback;

    public PermissionResultListener(
            MainActivity mainActivity,
            AppUpdateManager appUpdateCallback) {
        this.activity = mainActivity;
        this.callback = appUpdateCallback;
    }

    /**
     * Both checks read the same status and may both pass; only the first that passes is
     * started with request code 101.
     */
    @Override
    public void onSuccess(Object result) {
        // The result is expected to be an a that is also an i; any other type fails the cast.
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        // A non-null return from a() for type 1 is required before the flow for that type is
        // started.
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
            this.callback.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this.activity, 101);
            return;
        }
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
            this.callback.startUpdateFlowForResult(updateInfo, AppUpdateType.FLEXIBLE, this.activity, 101);
        }
    }
}

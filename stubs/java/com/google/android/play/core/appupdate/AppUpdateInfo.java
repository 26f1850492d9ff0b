// Stand-in for Play Core (not served here): what the store says about an update of this app.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /** No update flow is allowed unless an update is available. */
    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        // Options are ignored here, unlike Play Core, which checks their update type.
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}

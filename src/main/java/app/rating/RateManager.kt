/*
 * Holds rating-prompt settings in companion fields shared by every instance and wraps a
 * RatePreferences store. It can clear the bottom-sheet flag in that store's shared preferences and
 * check whether enough days have passed since a timestamp.
 */
package app.rating

import android.content.Context
import java.util.Date

class RateManager(context: Context) {

    /**
     * These are mutable static fields, so a change made through any instance or from Java code is
     * seen by all of them.
     */
    companion object {
        @JvmField var showOnInstallCount = true
        @JvmField var showOnLaunchCount = true
        @JvmField var showOnTimeElapsed = true
        @JvmField var launchCountThreshold = 5
        @JvmField var installDaysThreshold = 3
        @JvmField var reminderDays = 2
        @JvmField var hasPrompted = false
    }

    @JvmField
    val prefStore = RatePreferences(context)

    /**
     * The edit is saved with apply(), so the write to disk happens in the background rather than
     * blocking the caller.
     */
    fun disableBottomSheet() {
        prefStore.sharedPreferences.edit().putBoolean("pref_rate_is_agree_show_bottom_sheet", false).apply()
    }

    // true when at least the given number of days have passed since the timestamp
    fun intervalElapsed(timestamp: Long, days: Int): Boolean =
        (Date().time - timestamp) >= (days * 24L * 60 * 60 * 1000)

}

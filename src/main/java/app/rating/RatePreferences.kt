/*
 * Opens the private preferences file for the rate bottom sheet and reads the saved install-days
 * value, giving 0 when none is stored.
 */
package app.rating

import android.content.Context

class RatePreferences(context: Context) {

    companion object {
        private const val PREF_RATE_INSTALL_DAYS = "pref_rate_install_days"
    }

    @JvmField
    val sharedPreferences = context.getSharedPreferences("rate_bottom_sheet_pref", Context.MODE_PRIVATE)

    val installDays: Long
        get() = sharedPreferences.getLong(PREF_RATE_INSTALL_DAYS, 0)
}

package app.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * The ids of the chosen channels, kept comma-joined under "channels" in the app's preferences.
 */
fun Context.getChannels(): ArrayList<String> =
    ArrayList(getSharedPreferences("AppPreference", Context.MODE_PRIVATE).getString("channels", "")!!
        .split(",").filter { it.isNotEmpty() })

/**
 * Returns true when getPackageInfo finds the package. NameNotFoundException means it is not
 * installed.
 */
fun Any.isPackageInstalled(packageName: String, packageManager: PackageManager) = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

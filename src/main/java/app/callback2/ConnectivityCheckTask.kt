/*
 * Checks on a background thread whether the device can reach the configured API and passes the
 * answer to a callback on the main thread. It first asks ConnectivityManager whether the active
 * network uses Wi-Fi, cellular or Ethernet, using network capabilities on API 23 and later and
 * network info below that. Only if that passes does it connect to the API base URL, counting only
 * an HTTP 200 as connected. Set callback before execute, or the result is dropped.
 */
package app.callback2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.AsyncTask
import android.os.Build
import com.syrano.activesystems.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

class ConnectivityCheckTask : AsyncTask<Context?, Void?, Boolean>() {

    var callback: BooleanCallback? = null

    override fun doInBackground(vararg params: Context?): Boolean {
        var isConnected = false
        
        // Only the first context is read; a null context skips every check and the task reports
        // false.
        val context = params[0]
        if (context != null) {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            isConnected = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                connectivityManager.activeNetwork?.let {
                    connectivityManager.getNetworkCapabilities(it)?.let { capability ->
                        capability.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capability.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capability.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } ?: false
            } else {
                @Suppress("DEPRECATION")
                connectivityManager.activeNetworkInfo?.let {
                    it.type == ConnectivityManager.TYPE_MOBILE
                            || it.type == ConnectivityManager.TYPE_WIFI
                            || it.type == ConnectivityManager.TYPE_ETHERNET
                } ?: false
            }

            // A network being present is not enough; confirm a host is actually reachable
            if (isConnected) {
                // Any IOException, such as a timeout, unknown host or refused connection, makes
                // the result false. The 1500 ms limit covers connecting only; no read timeout is
                // set before responseCode waits for the reply.
                isConnected = try {
                    val connection = URL(context.getString(R.string.api_base_url)).openConnection() as HttpURLConnection
                    connection.setRequestProperty("User-Agent", "Test")
                    connection.setRequestProperty("Connection", "close")
                    connection.connectTimeout = 1500
                    connection.connect()
                    connection.responseCode == 200
                } catch (e: IOException) {
                    e.printStackTrace()
                    false
                }
            }
        }
        
        return isConnected
    }

    override fun onPostExecute(result: Boolean) {
        super.onPostExecute(result)
        // Runs on the main thread after doInBackground returns.
        callback?.onResult(result)
    }
}

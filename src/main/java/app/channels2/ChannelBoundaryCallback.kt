/*
 * Starts a one-shot channel download when the paged channel list turns out to be empty, and
 * exposes whether a request is running. onZeroItemsLoaded, and refresh through it, checks
 * connectivity and enqueues the repository's request with a ChannelResponseCallback. That callback
 * later stores the result, clears _loading and may set loadedAll, the two pieces of state both
 * classes share. The front and end callbacks request nothing.
 */
package app.channels2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.data.repository.ChannelRepository
import com.syrano.data.model.QChannels
import com.syrano.data.model.RequestChannels
import kotlinx.coroutines.CoroutineScope

class ChannelBoundaryCallback(private var context: Context,
                              var channelsRepository: ChannelRepository,
                              val scope: CoroutineScope) : PagedList.BoundaryCallback<QChannels>() {

    /**
     * _loading and loading are the same MutableLiveData object, so observers of loading see every
     * change that ChannelResponseCallback makes through _loading.
     */
    var _loading = MutableLiveData<Boolean>().apply { value = false }
    @JvmField val loading: MutableLiveData<Boolean> = _loading
    /**
     * Set by ChannelResponseCallback when the server answers with an empty list; while it is true,
     * onZeroItemsLoaded and refresh send no request.
     */
    @JvmField var loadedAll = false
    private var type = "0"

    override fun onZeroItemsLoaded() {
        type = "0"
        // Calls made while a request is pending are ignored, so a refresh during a download does
        // not enqueue a duplicate.
        if (_loading.value != true && !loadedAll) {
            // Set before the network check; when offline no callback runs, so loading stays true
            // only until the else branch below clears it.
            _loading.value = true
            if (isNetworkAvailable(context)) {
                channelsRepository.viewModel.requestChannels(RequestChannels())
                        .enqueue(ChannelResponseCallback(this@ChannelBoundaryCallback, type))
            } else _loading.value = false
        }
    }

    /**
     * Asks for the whole list again; the answer replaces the stored channels.
     */
    fun refresh() {
        onZeroItemsLoaded()
    }

    override fun onItemAtFrontLoaded(itemAtFront: QChannels) {
    }

    override fun onItemAtEndLoaded(itemAtEnd: QChannels) {
    }

    // True when the active network goes over Wi-Fi, cellular or Ethernet.
    private fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's capabilities are read; older releases fall back to the
        // NetworkInfo type, since activeNetwork does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork: Network? = manager.activeNetwork
            if (activeNetwork != null) {
                val capabilities = manager.getNetworkCapabilities(activeNetwork)
                if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                    return true
                }
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val activeNetworkInfo: NetworkInfo? = manager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                val networkType = activeNetworkInfo.type
                if (networkType == ConnectivityManager.TYPE_MOBILE
                        || networkType == ConnectivityManager.TYPE_WIFI
                        || networkType == ConnectivityManager.TYPE_ETHERNET) {
                    return true
                }
            }
        }
        // No active network, missing capabilities or any other transport ends here.
        return false
    }
}

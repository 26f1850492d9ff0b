/*
 * Loads one queue, chosen by the queueId LiveData, when its PagedList reports no items or refresh
 * is called. It checks for a Wi-Fi, cellular or Ethernet connection, calls
 * queueRepository.viewModel.getQueueById and hands the Retrofit reply to
 * SingleQueueResponseCallback. That callback stores the result and clears loadingState. End and
 * front callbacks are not overridden, so no further pages are requested.
 */
package app.feed.queue

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.data.repository.PinQueueRepository
import com.syrano.data.model.Queue
import com.syrano.data.model.RequestQueue
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

class SingleQueueBoundaryCallback(
    var context: Context,
    var queueRepository: PinQueueRepository,
    val scope: CoroutineScope
) : PagedList.BoundaryCallback<Queue>() {

    /**
     * Must hold a value before a request goes out while online, since the request reads it with
     * !!.
     */
    var queueId = MutableLiveData<String>()

    var loadingState = MutableLiveData<Boolean>()
    /**
     * loading and isRefreshing are both the same object as loadingState.
     */
    val loading = loadingState
    val isRefreshing = loadingState

    /**
     * Fetches the queue again.
     */
    fun refresh() {
        onZeroItemsLoaded()
    }

    override fun onZeroItemsLoaded() {
        // Skips when a request is already running for a set queueId; otherwise raises the flag and
        // tries.
        if (!(loadingState.value == true && !queueId.value.isNullOrEmpty())) {
            loadingState.value = true

            // Only request when a Wi-Fi, cellular or Ethernet connection is available
            val cm =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var net = false

            // API 23 and up read the active network's transports; older versions read the type of
            // activeNetworkInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val nw = cm.activeNetwork
                if (null != nw) {
                    val actNw = cm.getNetworkCapabilities(nw)
                    net =
                        null != actNw && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val n = cm.activeNetworkInfo
                if (null != n) {
                    net = (n.type == ConnectivityManager.TYPE_WIFI ||
                            n.type == ConnectivityManager.TYPE_MOBILE ||
                            n.type == ConnectivityManager.TYPE_ETHERNET)
                }
            }

            if (net) {
                // Passes this so the reply handler can reach scope, queueRepository and
                // loadingState.
                queueRepository.viewModel.getQueueById(RequestQueue(queueId.value!!)).enqueue(
                    SingleQueueResponseCallback(this)
                )
            } else loadingState.value = false
        }

    }
}

/*
 * Pages the main post feed into local storage through a PagedList boundary callback, sending the
 * _id of the last loaded item as the cursor, or "0" for the first page. Each request goes through
 * queueRepository.viewModel, with or without the channel id depending on context.channelId. The
 * nested QueueResponseCallback writes feeds through pinDao.updateQueues, stores user details on
 * the first page and marks endReached on an empty page. The front item is recorded so a first page
 * can set frontChanged when its newest post differs. loadingState keeps one request in flight.
 */
package app.feed.queue

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.data.repository.PinQueueRepository
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import com.syrano.data.model.Queue
import com.syrano.data.model.Request
import com.syrano.data.model.RequestWithOutChannel
import com.syrano.data.model.ResponseData
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

class QueueBoundaryCallback(
    var context: Context,
    var queueRepository: PinQueueRepository,
    private val scope: CoroutineScope
) : PagedList.BoundaryCallback<Queue>() {

    /**
     * Cursor sent as queueId; "0" means the first page and is what the response handler checks
     * for.
     */
    var lastId: String? = "0"
    var endReached = false
    /**
     * Last front item the PagedList reported; compared against a new first page.
     */
    var frontItem: Queue? = null
    /**
     * Set only by a first-page reply with items and a known front item; reset by
     * onZeroItemsLoaded.
     */
    var frontChanged = false

    var loadingState = MutableLiveData<Boolean>()
    val loading = loadingState

    override fun onItemAtFrontLoaded(itemAtFront: Queue) {
        frontItem = itemAtFront
    }

    override fun onItemAtEndLoaded(itemAtEnd: Queue) {
        val currentLastId = itemAtEnd._id
        if ("0" == lastId || lastId != currentLastId) {
            lastId = currentLastId
            // The end item's _id becomes the queueId of the next request. Example: end item "p9"
            // sends queueId "p9", and a repeat of "p9" sends nothing.
            requestIfOnline(currentLastId)
        }
    }

    override fun onZeroItemsLoaded() {
        lastId = "0"
        loadingState.value = false
        endReached = false
        frontChanged = false
        // lastId is "0" here, so the reply is treated as the first page.
        requestIfOnline(lastId)
    }

    /**
     * Starts over from the first page, which replaces the stored posts.
     */
    fun refresh() {
        onZeroItemsLoaded()
    }

    fun requestIfOnline(id: String?) {
        // Returns at once while a request runs or after the end was reached.
        if (loadingState.value != true && !endReached) {
            loadingState.value = true

            // Only request when a Wi-Fi, cellular or Ethernet connection is available
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isOnline = false

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                    isOnline = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val networkInfo = connectivityManager.activeNetworkInfo
                isOnline = networkInfo != null && (networkInfo.type == ConnectivityManager.TYPE_WIFI ||
                        networkInfo.type == ConnectivityManager.TYPE_MOBILE ||
                        networkInfo.type == ConnectivityManager.TYPE_ETHERNET)
            }
            if (isOnline) {
                // A non-empty channel id selects the channel request; otherwise the request
                // carries only the cursor.
                val  getQueueRequest =  if(context.channelId.isNotEmpty()){
                    val request  = Request(channelId = context.channelId, queueId = id)
                    queueRepository.viewModel.getQueues(request)
                }else {
                    val request  = RequestWithOutChannel(queueId = id)
                    queueRepository.viewModel.getQueuesWithoutChannel(request)
                }

                // The callback keeps the id it was sent with, so the reply is judged by that
                // cursor even if lastId has changed since.
                getQueueRequest.enqueue(QueueResponseCallback(id))
            } else loadingState.value = false
        }

    }

    /**
     * Inner class so it can read and set the outer paging fields and loadingState.
     */
    private inner class QueueResponseCallback(val requestId : String?) :
        Callback<ResponseData> {
        override fun onResponse(
            call: Call<ResponseData>,
            response: Response<ResponseData>
        ) {
            if (response.isSuccessful) {
                scope.launch() {
                    val body = response.body()?.data?.value
                    body?.run {
                        if (body.feeds.isNotEmpty()) {
                            // On the first page, note whether the newest item differs from the one shown
                            frontItem?.run {
                                // Example: front item "a" and a first page starting with "b" give
                                // frontChanged true; "a" gives false.
                                if (requestId == "0") {
                                    frontChanged  = frontItem?._id != body.feeds[0]._id
                                }
                            }
                            // The second argument is true only for the first page.
                            queueRepository.pinDao.updateQueues(body.feeds, requestId == "0", false)
                        } else {
                            endReached = true
                        }
                        // Outside the feeds check, so user details are stored even when the first
                        // page is empty.
                        if(requestId == "0"){
                            queueRepository.profileDao.insertProfile(body.userDetails)
                        }
                    }

                }.invokeOnCompletion {
                    loadingState.value = false
                    Timber.e(it)
                }

            } else {
                // A non-2xx reply ends loading without setting endReached.
                loadingState.value = false
            }

        }

        override fun onFailure(call: Call<ResponseData>, t: Throwable) {
            loadingState.value = false
            Timber.e("error ${t.localizedMessage}")
        }
    }
}

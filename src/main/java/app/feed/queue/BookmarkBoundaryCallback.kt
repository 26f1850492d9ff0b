/*
 * Pages bookmarked posts into local storage as a PagedList boundary callback. When the list runs
 * out at its end or is empty, it checks for a Wi-Fi, cellular or Ethernet connection. It then
 * reads the stored queue ids from pinDao and asks queueRepository.viewModel for those bookmarks
 * over Retrofit. Non-empty results go back through pinDao.updateQueues, while an empty result sets
 * endReached and stops further requests until onZeroItemsLoaded or refresh clears it. loadingState
 * lets only one request run at a time, and each handled outcome sets it back to false.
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
import com.syrano.data.model.BookmarkResponseData
import com.syrano.data.model.Queue
import com.syrano.data.model.RequestBookmark
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

class BookmarkBoundaryCallback(
    var context: Context,
    var queueRepository: PinQueueRepository,
    private val scope: CoroutineScope
) : PagedList.BoundaryCallback<Queue>() {

    /**
     * _id of the end item that last triggered a request; "0" is the start state, so the first end
     * item always triggers one.
     */
    var lastId: String? = "0"
    /**
     * Set only by an empty server list; blocks requestIfOnline until onZeroItemsLoaded resets it.
     */
    var endReached = false

    var loadingState = MutableLiveData<Boolean>()
    /**
     * The same LiveData object as loadingState, exposed for observers; true while a request is in
     * flight.
     */
    val loading = loadingState

    /**
     * Left empty: no fetch runs ahead of the front, only at the end or on an empty list.
     */
    override fun onItemAtFrontLoaded(itemAtFront: Queue) {

    }

    override fun onItemAtEndLoaded(itemAtEnd: Queue) {
        val currentLastId = itemAtEnd._id
        // Requests again only when the end item changed, so repeated end callbacks for one item
        // fetch once. Example: end at A, A again, then B gives two requests.
        if ("0" == lastId || lastId != currentLastId) {
            lastId = currentLastId
            requestIfOnline()
        }
    }

    override fun onZeroItemsLoaded() {
        lastId = "0"
        // Forced to false before requesting, so a flag left true by an earlier call cannot block
        // this fresh start.
        loadingState.value = false
        endReached = false
        requestIfOnline()
    }

    /**
     * Fetches the bookmarked posts again from the first one.
     */
    fun refresh() {
        onZeroItemsLoaded()
    }

    fun requestIfOnline() {
        // Returns at once while a request runs or after the end was reached; the flag is raised
        // before the network check, and every branch below lowers it again except a running call.
        if (loadingState.value != true && !endReached) {
            loadingState.value = true

            // Only request when a Wi-Fi, cellular or Ethernet connection is available
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            var isOnline = false

            // API 23 and up read the active network's transports; older versions read the type of
            // activeNetworkInfo.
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
                scope.launch {
                    val bookmarkQIds = queueRepository.pinDao.getQueueIds()
                    if(bookmarkQIds.isNotEmpty()){
                        val request = RequestBookmark(queueIds = bookmarkQIds)
                        // lastId is not sent, so each call asks for the whole stored id set at
                        // once.
                        queueRepository.viewModel.getBookmarks(request).enqueue(object :
                            Callback<BookmarkResponseData> {
                            override fun onResponse(
                                call: Call<BookmarkResponseData>,
                                response: Response<BookmarkResponseData>
                            ) {
                                if (response.isSuccessful) {
                                    // The reply is handled in a coroutine in scope, so the pinDao
                                    // write runs there instead of inside the Retrofit callback.
                                    scope.launch() {
                                        val body = response.body()?.data?.value
                                        body?.run {
                                            // A null body sets neither branch; only loading ends.
                                            if (body.isNotEmpty()) {
                                                queueRepository.pinDao.updateQueues(body, false, true)
                                            } else {
                                                endReached = true
                                            }
                                        }

                                    }.invokeOnCompletion {
                                        loadingState.value = false
                                        Timber.e(it)
                                    }

                                } else {
                                    // A non-2xx reply ends loading without setting endReached, so
                                    // a later call may try again.
                                    loadingState.value = false
                                }

                            }

                            override fun onFailure(
                                call: Call<BookmarkResponseData>,
                                t: Throwable
                            ) {
                                loadingState.value = false
                                Timber.e("error ${t.localizedMessage}")
                            }

                        })

                    }
                    else{
                        loadingState.value  = false
                    }
                }

            } else loadingState.value = false
        }

    }
}

/*
 * Handles the Retrofit reply for a SingleQueueBoundaryCallback. A successful queue is inserted
 * through its repository's pinDao inside its scope, and its loadingState is cleared.
 */
package app.feed.queue

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import com.syrano.data.model.ResponseQueue
import kotlinx.coroutines.launch

class SingleQueueResponseCallback(val boundaryCallback: SingleQueueBoundaryCallback) : Callback<ResponseQueue> {

    override fun onResponse(call: Call<ResponseQueue>, response: Response<ResponseQueue>) {
        if(response.isSuccessful){
            boundaryCallback.scope.launch {
                val body = response.body()?.data?.value
                body?.run {
                    boundaryCallback.queueRepository.pinDao.insertQueue(body)
                }
            }
        }
        // Runs for success and error replies alike, right after launching the insert rather than
        // after it finishes.
        boundaryCallback.loadingState.value = false

    }

    override fun onFailure(call: Call<ResponseQueue>, t: Throwable) {
        // Failures only end loading and log the message; nothing is stored.
        boundaryCallback.loadingState.value = false
        Timber.e("error ${t.localizedMessage}")
    }

}

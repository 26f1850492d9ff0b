/*
 * Handles the server's answer to the channel request sent by ChannelBoundaryCallback, storing the
 * returned channels through the repository inside that callback's scope and clearing its loading
 * flag once handling ends.
 */
package app.channels2

import app.data.repository.setItems
import com.syrano.data.model.ResponseChannels
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ChannelResponseCallback(private val boundaryCallback: ChannelBoundaryCallback, private val type: String) : Callback<ResponseChannels> {
    override fun onResponse(call: Call<ResponseChannels>, response: Response<ResponseChannels>) {
        if (response.isSuccessful) {
            boundaryCallback.scope.launch {
                val items = response.body()?.data?.value
                when {
                    // A missing body or missing data leaves the stored channels and loadedAll
                    // untouched.
                    items == null -> Unit
                    items.isEmpty() -> boundaryCallback.loadedAll = true
                    else -> boundaryCallback.channelsRepository.setItems(items, type == "0")
                }
            }.invokeOnCompletion {
                // Runs on normal completion, cancellation or an exception alike, so the flag is
                // cleared even if setItems throws.
                boundaryCallback._loading.value = false
            }
        } else {
            boundaryCallback._loading.value = false
        }
    }

    override fun onFailure(call: Call<ResponseChannels>, t: Throwable) {
        boundaryCallback._loading.value = false
        Timber.e("error ${t.localizedMessage}")
    }
}

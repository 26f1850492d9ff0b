/*
 * Handles the Retrofit reply to a service request by clearing the loading flag first in every
 * case. On an HTTP success it saves a Service row built from the returned service id and the view
 * model's form fields, shows a toast and sets the success flag. A non-success code only clears
 * loading, and a network failure is logged.
 */
package app.request

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.syrano.data.model.Service
import com.syrano.data.model.ServiceResponse
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class RequestCallback(private val viewModel: ServiceViewModel) : Callback<ServiceResponse> {

    override fun onResponse(call: Call<ServiceResponse>, response: Response<ServiceResponse>) {
        viewModel.loadingState.setValue(false)
        if (response.isSuccessful) {
            // A success with a null body skips the save, but the toast and success flag still
            // follow.
            response.body()?.let {
                // The save is launched and not awaited, so the success flag may be set before the
                // row is stored.
                viewModel.viewModelScope.launch {
                    val service = Service(it.data.serviceId
                        , viewModel.name
                        ,viewModel.phone
                        ,viewModel.address
                        ,viewModel.note, "N")
                    viewModel.serviceRepository.serviceDao.saveField(service)
                }
            }

            Toast.makeText(viewModel.getApplication<Application>(),
                "Requested Successfully",
                Toast.LENGTH_SHORT).show()

            viewModel.successState.setValue(true)
        }
    }

    override fun onFailure(call: Call<ServiceResponse>, t: Throwable) {
        viewModel.loadingState.setValue(false)
        Timber.e(t.localizedMessage)
    }
}

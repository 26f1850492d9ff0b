/*
 * Paging boundary callback for the service-requests list. When the local table loads no rows, it
 * fetches the user's service requests from the server. When the body carries data, it clears the
 * services table and inserts the list, in a coroutine on the given scope. refresh may also be
 * called on its own to fetch again.
 */
package app.service.paging

import android.content.Context
import androidx.paging.PagedList
import androidx.room.CoroutinesRoom
import app.data.dao.ClearServicesTask
import app.data.dao.InsertServicesTask
import app.data.dao.ServiceDaoImpl
import app.data.repository.ServiceRepository
import com.syrano.data.model.MyServiceResponse
import com.syrano.data.model.RequestMyService
import com.syrano.data.model.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** Fetches my service requests from the server and replaces the services table with them. */
class ServiceBoundaryCallback(private val context: Context,
                              private val serviceRepository: ServiceRepository,
                              private val scope: CoroutineScope) : PagedList.BoundaryCallback<Service>() {

    override fun onZeroItemsLoaded() {
        refresh()
    }

    fun refresh() {
        serviceRepository.viewModel.getMyServices("getMyServices", RequestMyService())
            .enqueue(object : Callback<MyServiceResponse> {
                override fun onResponse(call: Call<MyServiceResponse>, response: Response<MyServiceResponse>) {
                    // A null body or null data returns early and keeps the stored rows. An HTTP
                    // error status also lands here, because only transport failures reach
                    // onFailure.
                    val services = response.body()?.data ?: return
                    val dao = serviceRepository.serviceDao as ServiceDaoImpl
                    scope.launch {
                        // Clear, then insert, as two separate Room write transactions in that
                        // order.
                        CoroutinesRoom.execute(dao.database, true, ClearServicesTask(dao))
                        CoroutinesRoom.execute(dao.database, true, InsertServicesTask(dao, services))
                    }
                }

                override fun onFailure(call: Call<MyServiceResponse>, t: Throwable) {
                    // Failures are only logged; the table stays as it was.
                    Timber.e(t)
                }
            })
    }
}

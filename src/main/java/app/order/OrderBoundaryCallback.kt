/*
 * Paging boundary callback for the orders list. When the local table loads no rows, it asks the
 * server for the user's orders. When the body carries data, it clears the orders table and then
 * inserts the fetched list, in a coroutine on the given scope. refresh can also be called directly
 * to download again.
 */
package app.order

import androidx.paging.PagedList
import androidx.room.CoroutinesRoom
import app.data.dao.ClearAllCallable
import app.data.dao.InsertListCallable
import app.data.dao.OrderDaoImpl
import app.data.repository.OrderRepository
import com.syrano.data.model.MyOrderResponse
import com.syrano.data.model.Order
import com.syrano.data.model.RequestMyOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** Fetches my orders from the server and replaces the orders table with them. */
class OrderBoundaryCallback(private val orderRepository: OrderRepository,
                            private val scope: CoroutineScope) : PagedList.BoundaryCallback<Order>() {

    override fun onZeroItemsLoaded() {
        refresh()
    }

    fun refresh() {
        orderRepository.viewModel.getMyOrders("getMyOrders", RequestMyOrder())
            .enqueue(object : Callback<MyOrderResponse> {
                override fun onResponse(call: Call<MyOrderResponse>, response: Response<MyOrderResponse>) {
                    // A missing body or null data leaves the table untouched. HTTP error statuses
                    // arrive here too, not in onFailure.
                    val orders = response.body()?.data ?: return
                    val dao = orderRepository.orderDao as OrderDaoImpl
                    scope.launch {
                        // Clearing and inserting are two separate Room write transactions, run one
                        // after the other in this order.
                        CoroutinesRoom.execute(dao.database, true, ClearAllCallable(dao))
                        CoroutinesRoom.execute(dao.database, true, InsertListCallable(dao, orders))
                    }
                }

                override fun onFailure(call: Call<MyOrderResponse>, t: Throwable) {
                    Timber.e(t)
                }
            })
    }
}

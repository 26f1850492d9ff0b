/*
 * Handles the placeOrder response. It clears the loading flag, then, in the view model's scope,
 * stores the returned order, empties the cart when the order came from it, and only afterwards
 * posts the order to placedOrder. Because these steps run in sequence, observers of placedOrder
 * see the order only after the database writes have finished.
 */
package app.order

import androidx.lifecycle.viewModelScope
import androidx.room.CoroutinesRoom
import app.data.dao.CartDaoImpl
import app.data.dao.ClearCartCallable
import app.data.dao.InsertOrderTask
import app.data.dao.OrderDaoImpl
import com.syrano.data.model.OrderResponse
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/** Saves the placed order in the orders table, empties the cart it came from and publishes it. */
class PlaceOrderCallback(private val viewModel: OrderViewModel,
                         private val isFromEkart: Boolean) : Callback<OrderResponse> {

    override fun onResponse(call: Call<OrderResponse>, response: Response<OrderResponse>) {
        viewModel.loading.value = false
        // A missing body or null data stops here, with loading already off and nothing published.
        val order = response.body()?.data ?: return
        val dao = viewModel.orderRepository.orderDao as OrderDaoImpl
        val cartDao = viewModel.orderRepository.ekartDao as CartDaoImpl
        viewModel.viewModelScope.launch {
            CoroutinesRoom.execute(dao.database, true, InsertOrderTask(dao, order))
            if (isFromEkart) {
                CoroutinesRoom.execute(cartDao.database, true, ClearCartCallable(cartDao))
            }
            viewModel.placedOrder.value = order
        }
    }

    override fun onFailure(call: Call<OrderResponse>, t: Throwable) {
        viewModel.loading.value = false
        Timber.e(t)
    }
}

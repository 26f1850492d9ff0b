/*
 * Holds the orders screen's state: a paged LiveData of orders, read from the local table and
 * filled by OrderBoundaryCallback. It also holds the form's settings values and the loading and
 * placed-order LiveData that the form observes. getSettings and placeOrder only enqueue Retrofit
 * calls, and each call's callback is given this view model to write its results back.
 */
package app.order

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.data.repository.OrderRepository
import app.ui.util.PagingDefaults
import com.google.android.gms.maps.model.LatLng
import com.syrano.data.model.Order
import com.syrano.data.model.RequestOrder
import com.syrano.data.model.RequestUserid

/**
 * My orders (paged from the orders table, fetched by the boundary callback), and the order form's
 * settings and placed order.
 */
class OrderViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val orderRepository = OrderRepository(application)
    /**
     * It gets viewModelScope, so its database coroutines are cancelled when this view model is
     * cleared.
     */
    @JvmField val boundaryCallback = OrderBoundaryCallback(orderRepository, viewModelScope)
    /**
     * The builder reads the orders table and calls the boundary callback when that table has no
     * rows.
     */
    val orderPages: LiveData<PagedList<Order>> =
        LivePagedListBuilder(orderRepository.orders, PagingDefaults.defaultConfig)
            .setBoundaryCallback(boundaryCallback).build()

    @JvmField var deliveryCharge = 0
    @JvmField var deliveryLimit = 0
    @JvmField val businessLocation = MutableLiveData<LatLng>()

    /**
     * True while a placeOrder call is in flight. PlaceOrderCallback sets it back to false on both
     * success and failure.
     */
    @JvmField val loading = MutableLiveData(false)
    @JvmField var deliveryType = ""
    // The placed order, as the server stored it.
    @JvmField val placedOrder = MutableLiveData<Order>()

    fun getSettings() {
        orderRepository.viewModel.getSettings("getSettings", RequestUserid()).enqueue(SettingsCallback(this))
    }

    fun placeOrder(request: RequestOrder, isFromEkart: Boolean) {
        loading.value = true
        orderRepository.viewModel.placeOrder("placeOrder", request)
            .enqueue(PlaceOrderCallback(this, isFromEkart))
    }
}

/*
 * Holds the store screen's state: a cart repository, search and category inputs, map location,
 * delivery limits, and paged product and cart lists. The product list follows searchQuery, so an
 * empty query or "%%" falls back to a list driven by categoryFilter through StoreCategoryMapper.
 * Any other query pages repository.get with syncManager as its boundary callback. Cart edits
 * launch in viewModelScope, so they are cancelled when the view model is cleared.
 */
package app.store

import android.app.Application
import androidx.arch.core.util.Function
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.data.repository.CartRepository
import app.store.gallery.StoreBoundaryCallback
import app.ui.util.PagingDefaults
import com.google.android.gms.maps.model.LatLng
import com.syrano.data.model.Cart
import com.syrano.data.model.ProductCategory
import com.syrano.data.model.Store
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData

class StoreViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val repository = CartRepository(application)
    val mutableOrderReady = MutableLiveData(false)
    val orderReady: LiveData<Boolean> = mutableOrderReady
    var cartItems: List<Cart> = ArrayList()
    /**
     * Builds a cart entry with quantity "1" from the product, then inserts it without waiting for
     * the insert to finish.
     */
    fun addToCart(store: Store) {
        val cart = Cart(store.productId, store.name,
            store.measurement, store.unit, store.price, store.images, "1")
        viewModelScope.launch {
            repository.addToCart(cart)
        }
    }

    /**
     * Builds the same Cart fields as addToCart, quantity "1" included, and deletes it without
     * waiting.
     */
    fun deleteCart(store: Store) {
        val cart = Cart(store.productId, store.name,
            store.measurement, store.unit, store.price, store.images, "1")
        viewModelScope.launch {
            repository.deleteFromCart(cart)
        }
    }
    @JvmField
    val searchQuery = MutableLiveData("")
    @JvmField
    val categoryFilter = MutableLiveData("0")

    @JvmField
    val mutableLocation = MutableLiveData<LatLng>()


    @JvmField
    val selectedLocation = MutableLiveData(LatLng(0.0, 0.0))

    @JvmField
    var lastSearch = ""

    @JvmField
    val cartCount: LiveData<PagedList<Int>> = LivePagedListBuilder(repository.cartCount, PagingDefaults.defaultConfig).build()

    @JvmField
    val selectedIndex = MutableLiveData(-1)

    @JvmField
    val mutableCategories = MutableLiveData<List<ProductCategory>>()
    @JvmField
    val categories: LiveData<List<ProductCategory>> = mutableCategories

    /**
     * This must stay declared above init, because properties initialize in declaration order and
     * init hands syncManager to the search list builder.
     */
    @JvmField
    val syncManager: StoreBoundaryCallback =
        StoreBoundaryCallback(application.applicationContext,repository,viewModelScope)

// user typed something?
    @JvmField
    val stores: LiveData<PagedList<Store>>
    init {

        stores = Transformations.switchMap(searchQuery, object : Function<String, LiveData<PagedList<Store>>> {
            override fun apply(input: String?): LiveData<PagedList<Store>> {
                // For example, "" or "%%" yields the category-filtered list, while "milk" builds a
                // fresh paged list of repository.get("milk") each time searchQuery changes to it.
                return if (input.isNullOrEmpty() || input == "%%") {
                    // no
                    Transformations.switchMap(
                        categoryFilter,
                        StoreCategoryMapper(StoreOwner(this@StoreViewModel))
                    )
                } else {
                    // yes, so create store query
                    LivePagedListBuilder(
                        repository.get(input),
                        PagingDefaults.defaultConfig
                    )
                        .setBoundaryCallback(syncManager)
                        .build()

                }
            }
        })

        // Runs the boundary callback's empty-list handling once when the view model is created,
        // before any list has loaded.
        syncManager.onZeroItemsLoaded()


    }

    // cartPages
    val cartPages: LiveData<PagedList<Cart>> = LivePagedListBuilder(
        repository.cartItems,
        PagingDefaults.defaultConfig
    )
        .build()

    /** Delivery charge, delivery limit and minimum order value from the server (StoreSettingsCallback); -1 until known. */
    @JvmField
    var deliveryCharge = ""
    @JvmField
    val mutableDeliveryLimit = MutableLiveData(-1)
    @JvmField
    val mutableOrderLimit = MutableLiveData(-1)

    /**
     * Wraps the view model; init passes one to StoreCategoryMapper.
     */
    class StoreOwner(@JvmField val viewModel: StoreViewModel)

    /**
     * Returns the same mutableLocation instance, so callers can write to it directly.
     */
    fun getLocationLiveData(): MutableLiveData<LatLng> {
        return mutableLocation
    }


}

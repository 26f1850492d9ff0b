/*
 * When the store list has no rows, fetches the products and writes them into the local store table
 * inside one Room transaction that starts by clearing it. Two flags gate the request. loading
 * blocks a second request while one is pending. loaded blocks every later fetch once a write has
 * succeeded, for the life of this object.
 */
package app.store.gallery

import android.content.Context
import androidx.paging.PagedList
import androidx.room.withTransaction
import app.data.dao.ClearStoreCallable
import app.data.dao.DeleteStoreCallable
import app.data.dao.StoreDaoImpl
import app.data.repository.CartRepository
import com.syrano.data.model.Store
import com.syrano.data.model.StoreRequest
import com.syrano.data.model.StoreResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Fetches the store's products from the server into the store table, replacing the stored ones;
 * one request at a time, and once the products were stored no more.
 */
class StoreBoundaryCallback(context: Context,
                            val repository: CartRepository,
                            val scope: CoroutineScope) : PagedList.BoundaryCallback<Store>() {

    private var loading = false
    private var loaded = false

    override fun onZeroItemsLoaded() {
        // For example, a second empty load while the first request is pending returns here, and
        // after a successful store every later call returns here too.
        if (loading || loaded) return
        loading = true
        repository.viewModel.uploadStore("https://web.shop.example/app_get_products", StoreRequest())
            .enqueue(object : Callback<StoreResponse> {
                override fun onResponse(call: Call<StoreResponse>, response: Response<StoreResponse>) {
                    val products = response.body()?.data
                    if (products == null) {
                        // No data means nothing was stored, so clearing loading alone lets the
                        // next empty load try again.
                        loading = false
                        return
                    }
                    scope.launch {
                        val dao = repository.productDao as StoreDaoImpl
                        // Both callables run in the same transaction, so readers never see the
                        // table half replaced.
                        dao.database.withTransaction {
                            ClearStoreCallable(dao).call()
                            DeleteStoreCallable(dao, products).call()
                        }
                        // loaded is set only after the transaction commits. invokeOnCompletion
                        // then clears loading whether the coroutine finished, threw or was
                        // cancelled.
                        loaded = true
                    }.invokeOnCompletion { loading = false }
                }

                override fun onFailure(call: Call<StoreResponse>, t: Throwable) {
                    loading = false
                    Timber.e(t)
                }
            })
    }
}

/*
 * Loads every cart row and, if there is at least one, keeps the rows on the view model and flags
 * the order as ready; an empty cart only logs and shows a toast.
 */
package app.store

import android.app.Application
import android.util.Log
import android.widget.Toast

suspend fun continueOrder(viewModel: StoreViewModel) {
    val returnedCartItems = viewModel.repository.ekartDao.collectKart()
    if(returnedCartItems.size > 0){
        viewModel.cartItems = returnedCartItems
        viewModel.mutableOrderReady.setValue(true)
    } else {
        Log.e("Cart", "Cart is EMpty")
        Toast.makeText(viewModel.getApplication<Application>(),
            "Cart is Empty",
            Toast.LENGTH_SHORT).show()
    }
}

/*
 * Suspends while the repository updates the given cart entry.
 */
package app.store

import com.syrano.data.model.Cart

suspend fun updateCartRetry(viewModel: StoreViewModel, cart: Cart) {
    viewModel.repository.updateCart(cart)
}

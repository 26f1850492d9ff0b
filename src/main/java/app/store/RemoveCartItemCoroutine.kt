/*
 * Suspends while the repository deletes the given cart entry.
 */
package app.store

import com.syrano.data.model.Cart

suspend fun removeCartItem(viewModel: StoreViewModel, cart: Cart) {
    viewModel.repository.deleteFromCart(cart)
}

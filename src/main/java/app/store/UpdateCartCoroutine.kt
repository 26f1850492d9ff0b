package app.store

import com.syrano.data.model.Cart

/**
 * Calls removeFromCart on the repository for the given entry.
 */
suspend fun updateCart(viewModel: StoreViewModel, cart: Cart) {
    viewModel.repository.removeFromCart(cart)
}

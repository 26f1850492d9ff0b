package app.store

import com.syrano.data.model.Cart

/**
 * Calls updateCart on the repository for the given entry.
 */
suspend fun updateCart(viewModel: StoreViewModel, cart: Cart) {
    viewModel.repository.updateCart(cart)
}

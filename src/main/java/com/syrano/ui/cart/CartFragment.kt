/*
 * Shows the cart and turns it into an order. StoreViewModel's cartPages fills CartAdapter and
 * drives the total, while mutableOrderLimit and the total together decide through
 * PostLimitObserver and ContinueAction whether Continue can proceed. Continue runs continueOrder.
 * When orderReady turns true, the cart rows become Parcelable Products and the screen navigates to
 * the order form with CartToOrderArgs. Quantity changes and removals from the adapter go through
 * CartListener into updateCart and removeCartItem on the view model's scope.
 */
package com.syrano.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cart.CartBadgeUpdater
import app.cart.order.CartToOrderArgs
import app.cart.order.PostLimitObserver
import app.cart.ui.CartAdapter
import app.listener.CartListener
import app.store.StoreSettingsCallback
import app.store.StoreViewModel
import app.store.continueOrder
import app.store.removeCartItem
import app.store.updateCart
import com.syrano.activesystems.R
import com.syrano.data.model.Cart
import com.syrano.data.model.Product
import com.syrano.data.model.RequestUserid
import com.syrano.ui.MainActivity
import kotlinx.coroutines.launch

/**
 * The cart: its products with their quantities, the total, and Continue to the order form once the
 * total reaches the store's minimum order value.
 */
class CartFragment : Fragment(), CartListener {

    /**
     * lateinit and public because ContinueAction reaches it through the fragment; it is assigned
     * in onCreate, before any view exists.
     */
    lateinit var viewModel: StoreViewModel

    /** Sum of price times quantity over the cart (PostLimitObserver compares the limit with it). */
    @JvmField
    var cartTotal = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the cart state survives configuration changes but is not
        // shared with other screens.
        viewModel = ViewModelProvider(this).get(StoreViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_cart, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mainActivity = activity as MainActivity
        // Shows the store bar again after MainActivity's destination listener hid it.
        mainActivity.getBottomNavigationView().visibility = View.VISIBLE
        viewModel.cartCount.observe(viewLifecycleOwner, CartBadgeUpdater(mainActivity))
        // Asks for the settings on each view creation, so the minimum order is fresh when the
        // screen opens.
        onRefresh()

        val cartAdapter = CartAdapter(requireActivity(), this)
        view.findViewById<RecyclerView>(R.id.recyclerViewCart).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cartAdapter
        }
        // The same ContinueAction is the button's click handler and the target PostLimitObserver
        // updates.
        val continueAction = ContinueAction(this, view.findViewById(R.id.btnContinue))
        continueAction.continueButton.setOnClickListener(continueAction)
        val limitObserver = PostLimitObserver(continueAction)
        viewModel.cartPages.observe(viewLifecycleOwner, Observer {
            cartAdapter.submitList(it)
            // Both strings must parse as numbers, or the observer throws. For example, rows at 2.5
            // × 3 and 10 × 1 give 17.5.
            cartTotal = it.sumOf { cart -> cart.priceUnit.toDouble() * cart.quantity.toInt() }
            view.findViewById<TextView>(R.id.txttotal).text = getString(R.string.cart_total, price(cartTotal))
            // the minimum order is checked again against the new total
            limitObserver.onChanged(viewModel.mutableOrderLimit.value)
        })
        // This fires only when the limit changes; changes in the total reach limitObserver through
        // the cartPages observer above.
        viewModel.mutableOrderLimit.observe(viewLifecycleOwner, limitObserver)
        viewModel.orderReady.observe(viewLifecycleOwner, Observer { ready ->
            if (ready) {
                // Reset before navigating, because LiveData hands its last value to a new
                // observer, and returning to this screen would otherwise navigate to the order
                // form again.
                viewModel.mutableOrderReady.value = false
                val products = viewModel.cartItems.map {
                    // Cart rows carry no stock flag or status, so IsOutOfStock is 0 and status
                    // takes its empty default.
                    Product(0, it.measurement, it.productName, it.priceUnit, it.productId, it.quantity, unit = it.unit, images = it.images)
                }
                // The post id is empty because a cart order has no post; the cart's data travels
                // in the arguments set below.
                val directions = CartToOrderArgs("", null)
                directions.arguments["isFromEkart"] = true
                // The total goes as its plain string, the same text shown on the screen.
                directions.arguments["price"] = price(cartTotal)
                // The navigation arguments hold the products as a typed array, which is why
                // Product is Parcelable.
                directions.arguments["products"] = products.toTypedArray()
                findNavController().navigate(directions)
            }
        })
    }

    /**
     * stripTrailingZeros and toPlainString drop trailing zeros without switching to scientific
     * notation. For example, 20.0 becomes 2E+1 and then prints as 20, while 12.50 prints as 12.5.
     */
    private fun price(value: Double) = value.toBigDecimal().stripTrailingZeros().toPlainString()

    /**
     * Returns null when the fragment has no view, such as before onCreateView or after
     * onDestroyView.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** The minus button at quantity 1: the product leaves the cart. */
    override fun onCartSelected(cartItem: Cart) {
        viewModel.viewModelScope.launch { removeCartItem(viewModel, cartItem) }
    }

    override fun onCartUpdated(cartItem: Cart, flag: String) {
        // The flag argument is the new quantity string, written into a copy of the row.
        viewModel.viewModelScope.launch { updateCart(viewModel, cartItem.copy(quantity = flag)) }
    }

    /** Reads the store's settings (delivery charge and limit, minimum order value, location) again. */
    override fun onRefresh() {
        viewModel.repository.viewModel.getSettings("getSettings", RequestUserid())
            .enqueue(StoreSettingsCallback(viewModel))
    }

    /**
     * Selecting the store item on the store bar makes its navigation setup open the store screen.
     */
    override fun onAddProduct() {
        (activity as MainActivity).getBottomNavigationView().selectedItemId = R.id.bottom_nav_store
    }

    /** Continue: collects the cart for the order form (orderReady). */
    class ContinueAction(@JvmField val fragment: CartFragment, @JvmField val continueButton: Button) : View.OnClickListener {
        override fun onClick(v: View) {
            // The launch runs on the view model's scope, so it continues even if the view is
            // destroyed meanwhile, and its result arrives through orderReady.
            fragment.viewModel.viewModelScope.launch { continueOrder(fragment.viewModel) }
        }
    }
}

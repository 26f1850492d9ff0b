/*
 * Collects an order and sends it. onCreate reads the starting coordinates from the arguments and
 * asks the activity-scoped OrderViewModel for its settings. onViewCreated works out the subtotal
 * from the cart's products or from the single post's price, and keeps the delivery charge and
 * total in step with the delivery spinner. It then places the order once the form is valid. The
 * location comes back from MapsActivity through onActivityResult. When the view model reports a
 * placed order, the form moves on to payment with its price and id.
 */
package com.syrano.ui.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.order.OrderFormFragmentArgs
import app.order.OrderToPaymentDirections
import app.order.OrderViewModel
import com.syrano.activesystems.R
import com.syrano.data.model.RequestOrder
import com.syrano.ui.map.MapsActivity

/**
 * The order form, for a cart's products or for one post: contact fields, the delivery location
 * picked on the map and the delivery type; placing the order goes on to the payment.
 */
class OrderFormFragment : Fragment() {

    /**
     * Set in onCreate, before the view exists, so every view callback can use it.
     */
    lateinit var orderViewModel: OrderViewModel
    /**
     * The coordinates are kept as strings, as the arguments and RequestOrder carry them. Both
     * reading as zero means no location has been picked.
     */
    private var latitude = "0"
    private var longitude = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared with the payment screen, which reads the delivery type.
        orderViewModel = ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
        val args = OrderFormFragmentArgs.fromBundle(requireArguments())
        latitude = args.latitude
        longitude = args.longitude
        // The settings request starts before the view exists. onViewCreated redraws the total on
        // each businessLocation change.
        orderViewModel.getSettings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_form, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = OrderFormFragmentArgs.fromBundle(requireArguments())
        val products = args.products?.toList() ?: emptyList()
        // Example: products at "50" × "2" and "30" × "1" give 50*2 + 30*1 = 130. With no products
        // the post's price is used, and a price that is not a whole number gives 0.
        val subTotal = if (products.isEmpty()) args.price.toIntOrNull() ?: 0
        else products.sumBy { it.price.toInt() * it.quantity.toInt() }
        view.findViewById<TextView>(R.id.txtProductDetails).text = if (products.isEmpty()) args.postDesc
        else products.joinToString("\n") { "${it.name} ${it.measurement} ${it.unit} × ${it.quantity}  \u20b9${it.price}" }
        view.findViewById<TextView>(R.id.txtSubTotal).text = getString(R.string.sub_total, subTotal.toString())
        val deliveryType = view.findViewById<Spinner>(R.id.txtDeliveryTypeDropDown)
        // The delivery charge applies to home delivery below the delivery limit.
        fun amount() = subTotal + if (deliveryType.selectedItemPosition == 0 &&
            subTotal < orderViewModel.deliveryLimit) orderViewModel.deliveryCharge else 0
        // The charge shown is derived as amount() minus the subtotal, so the charge line and the
        // total always agree.
        fun showTotal() {
            view.findViewById<TextView>(R.id.txtDeliveryCharge).text =
                getString(R.string.delivery_charge, (amount() - subTotal).toString())
            view.findViewById<TextView>(R.id.txttotal).text = getString(R.string.total, amount().toString())
        }
        showTotal()
        // Redraws on every businessLocation change, so amount() reads deliveryLimit and
        // deliveryCharge again.
        orderViewModel.businessLocation.observe(viewLifecycleOwner, Observer { showTotal() })
        // Each change of delivery type redraws the charge and the total.
        deliveryType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) = showTotal()
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Shows the coordinates that came in the arguments, if any.
        showLocation()
        view.findViewById<View>(R.id.txtLoc).setOnClickListener {
            // Request code 1 is the one onActivityResult matches. The map opens at the current
            // coordinates, which are 0.0, 0.0 when none have been picked.
            startActivityForResult(Intent(requireContext(), MapsActivity::class.java)
                .putExtra("lat", latitude.toDouble()).putExtra("lon", longitude.toDouble()), 1)
        }

        val fields = listOf(R.id.txtName, R.id.txtPhone, R.id.txtAddress)
            .map { view.findViewById<EditText>(it) }
        view.findViewById<View>(R.id.btnPlaceOrder).setOnClickListener {
            // Checks the fields in the order name, phone, address. The first blank one gets the
            // error and stops the order, so only one error shows at a time.
            val empty = fields.firstOrNull { it.text.isBlank() }
            if (empty != null) {
                empty.error = getString(R.string.required_field)
                return@setOnClickListener
            }
            // Both coordinates at zero counts as no location picked.
            if (latitude.toDouble() == 0.0 && longitude.toDouble() == 0.0) {
                view.findViewById<TextView>(R.id.txtLoc).error = getString(R.string.required_field)
                return@setOnClickListener
            }
            // The delivery type is stored on the shared view model before the order is placed. The
            // payment screen reads it from there when it moves on to the finish screen.
            orderViewModel.deliveryType = deliveryType.selectedItem.toString()
            // Cart products are copied field by field into the order model's Product type. For a
            // single post the list is empty, and the post id, image path and description describe
            // the order. The amount sent includes any delivery charge.
            orderViewModel.placeOrder(RequestOrder(args.postId, args.imagePath,
                fields[0].text.toString(), fields[1].text.toString(), fields[2].text.toString(),
                latitude, longitude, orderViewModel.deliveryType,
                products.map { com.syrano.data.model.order.Product(it.IsOutOfStock, it.measurement,
                    it.name, it.price, it.productId, it.quantity, it.status, it.unit, it.images) },
                amount().toString(), args.postDesc), args.isFromEkart)
        }
        // Disabling the button while loading keeps a second tap from placing the order twice. It
        // is enabled again when loading ends.
        orderViewModel.loading.observe(viewLifecycleOwner, Observer {
            view.findViewById<ProgressBar>(R.id.progressLoading).visibility =
                if (it) View.VISIBLE else View.GONE
            view.findViewById<View>(R.id.btnPlaceOrder).isEnabled = !it
        })
        orderViewModel.placedOrder.observe(viewLifecycleOwner, Observer {
            // A null value is skipped. The value is reset to null right after use, so when the
            // observer fires again on a return to this screen, the same order does not lead to
            // payment a second time.
            it ?: return@Observer
            orderViewModel.placedOrder.value = null
            // The directions are built with the price, then orderId and isFromEkart are put into
            // their arguments before navigating.
            val action = OrderToPaymentDirections(it.price, null)
            action.arguments["orderId"] = it.orderId
            action.arguments["isFromEkart"] = args.isFromEkart
            findNavController().navigate(action)
        })
    }

    /**
     * Writes the coordinates into the location line unless both are zero, in which case the
     * existing text stays.
     */
    private fun showLocation() {
        if (latitude.toDouble() != 0.0 || longitude.toDouble() != 0.0) {
            requireView().findViewById<TextView>(R.id.txtLoc).text =
                getString(R.string.location_format, latitude, longitude)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data counts, so a cancelled map keeps the old point. Missing
        // extras read as 0.0, which showLocation and the order check treat as no location.
        // Clearing the error removes the required-field mark left by an earlier attempt.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            latitude = data.getDoubleExtra("latitude", 0.0).toString()
            longitude = data.getDoubleExtra("longitude", 0.0).toString()
            showLocation()
            requireView().findViewById<TextView>(R.id.txtLoc).error = null
        }
    }
}

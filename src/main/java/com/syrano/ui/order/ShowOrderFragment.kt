/*
 * Fills the order detail screen from the Order passed as its navigation argument, one text view
 * per field through a local helper. An order without products shows its description and stored
 * price. Otherwise the product lines and the total are built from the products.
 */
package com.syrano.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.order.ShowOrderFragmentArgs
import com.syrano.activesystems.R

/** One order's details and products. */
class ShowOrderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_show_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val order = ShowOrderFragmentArgs.fromBundle(requireArguments()).order
        fun text(id: Int, value: String) {
            view.findViewById<TextView>(id).text = value
        }
        text(R.id.txtOrderId, "#" + order.token)
        text(R.id.txtName, order.name)
        text(R.id.txtPhone, order.number)
        text(R.id.txtAddress, order.address)
        text(R.id.txtDeliveryType, order.deliveryType)
        // A missing placement time shows as empty text.
        text(R.id.txtPlacedTime, order.datetime ?: "")
        // Only mode "P" reads as paid. Anything else, the pay-later "N" included, shows Not Paid.
        text(R.id.txtPaymentStatus, if (order.paymentMode == "P") "Paid" else "Not Paid")
        text(R.id.txtPaymentId, order.transactionId)
        text(R.id.txtProductDetails, if (order.products.isEmpty()) order.description else
            order.products.joinToString("\n") { "${it.name} ${it.measurement} ${it.unit} × ${it.quantity}  \u20b9${it.price}" })
        // Example: products at "120" × "2" and "15" × "4" give 240 + 60 = 300, computed from the
        // lines rather than read from the order's price.
        val total = if (order.products.isEmpty()) order.price else
            order.products.sumBy { it.price.toInt() * it.quantity.toInt() }.toString()
        text(R.id.txtAmount, "\u20b9" + total)
    }
}

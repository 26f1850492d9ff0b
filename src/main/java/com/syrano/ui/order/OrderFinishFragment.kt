/*
 * Shows the confirmation of a placed order from its navigation arguments: the id, whether it was
 * paid and the delivery type, with a fading-in success mark. OK pops the back stack down to home,
 * which removes the form and payment screens.
 */
package com.syrano.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.order.OrderFinishFragmentArgs
import com.syrano.activesystems.R

/** The order is placed: its id, payment and delivery; OK goes back home. */
class OrderFinishFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_finish, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = OrderFinishFragmentArgs.fromBundle(requireArguments())
        // The mark is made visible first, then its alpha is animated to 1 over one second.
        view.findViewById<View>(R.id.successAnim).run {
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(1000)
        }
        view.findViewById<TextView>(R.id.txtOrderId).text = getString(R.string.order_id_format, args.orderId)
        // Only the mode "P" reads as paid. The payment screen sends "N", which shows the pay-later
        // text.
        view.findViewById<TextView>(R.id.txtPaymentMode).text = getString(R.string.payment_mode_format,
            if (args.paymentMode == "P") "Paid" else getString(R.string.pay_later))
        view.findViewById<TextView>(R.id.txtDeliveryType).text =
            getString(R.string.delivery_type_format, args.deliveryType)
        view.findViewById<TextView>(R.id.txtSuccessMessage).setText(R.string.order_success_message)
        view.findViewById<View>(R.id.btnOk).setOnClickListener {
            // With inclusive set to false, home itself stays on the stack and every screen above
            // it is removed.
            findNavController().popBackStack(R.id.navigation_home, false)
        }
    }
}

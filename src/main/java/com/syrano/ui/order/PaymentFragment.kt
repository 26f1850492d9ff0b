/*
 * Shows the amount of the order just placed and offers to pay later. Pay later goes on to the
 * finish screen with the order id, the mode "N", and the delivery type the form stored on the
 * activity-scoped OrderViewModel.
 */
package com.syrano.ui.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.order.OrderViewModel
import app.order.PaymentFragmentArgs
import app.order.PaymentToOrderFinishDirections
import com.syrano.activesystems.R

/** The amount to pay for the placed order, and the payment choice. */
class PaymentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = PaymentFragmentArgs.fromBundle(requireArguments())
        // With the activity as owner this is the same instance the order form wrote deliveryType
        // to. A fragment-scoped one would be new and would not carry it.
        val orderViewModel = ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
        view.findViewById<TextView>(R.id.txtAmount).text = "\u20b9" + args.amount
        // Paying later leaves the order unpaid ("N"); only "P" counts as paid.
        view.findViewById<View>(R.id.btnPayLater).setOnClickListener {
            findNavController().navigate(
                PaymentToOrderFinishDirections(args.orderId, "N", orderViewModel.deliveryType, null))
        }
    }
}

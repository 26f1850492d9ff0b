package com.syrano.ui.order

import androidx.navigation.NavDirections
import app.order.OrderToShowOrderDirections
import com.syrano.data.model.Order

/** The order list's action to the order detail. */
class OrderListFragmentDirections private constructor() {
    companion object {
        /**
         * Static, so Java callers reach it on the class itself. The second constructor argument is
         * always null here.
         */
        @JvmStatic
        fun actionNavigationShowOrder(order: Order): NavDirections = OrderToShowOrderDirections(order, null)
    }
}

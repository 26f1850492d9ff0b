/*
 * Routes a click on an order to one of two OrderListener callbacks, depending on whether the
 * order's product list is empty.
 */
package app.order.boundary;

import android.view.View;

import com.syrano.data.model.Order;

import app.listener.OrderListener;

public final class OrderActionClickListener implements View.OnClickListener {
    public final OrderListener listener;
    public final Order order;

    public OrderActionClickListener(Order orderAction, OrderListener orderActionListener) {
        this.order = orderAction;
        this.listener = orderActionListener;
    }

    @Override
    public final void onClick(View view) {
        // Orders without products go one way, the rest the other
        if (this.order.getProducts().isEmpty()) {
            this.listener.onOrderDetail(this.order);
        } else {
            this.listener.onOrderUpdate(this.order);
        }
    }
}

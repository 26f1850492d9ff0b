package app.listener;

import com.syrano.data.model.Order;

/**
 * Separates updating an order from opening its detail.
 */
public interface OrderListener {
    void onOrderUpdate(Order orderItem);

    void onOrderDetail(Order orderItem);

    // What the order list does for each.
    void onImageClick(Order order);

    void onToShowOrder(Order order);
}

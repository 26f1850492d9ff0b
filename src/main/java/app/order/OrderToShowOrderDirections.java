/*
 * Carries one Order, which must be non-null, for the navigation action from the order list to the
 * order detail screen. The constructor stores it in a map, and getArguments picks the Bundle
 * method by whether Order implements Parcelable or Serializable; equals, hashCode and toString
 * read the same map.
 */
package app.order;

import android.os.Bundle;
import android.os.Parcelable;

import com.syrano.activesystems.R;
import com.syrano.data.model.Order;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class OrderToShowOrderDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * The marker argument is never read; a null order throws IllegalArgumentException before
     * anything is stored.
     */
    public OrderToShowOrderDirections(Order order, ConstructorMarker marker) {
        this.arguments = new HashMap();
        if (order != null) {
            this.arguments.put("order", order);
            return;
        }
        throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("order")) {
            Order order = (Order) this.arguments.get("order");
            // The check is made on the Order class at run time; a null order also takes this
            // branch, because casting null to Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(Order.class) || order == null) {
                __result.putParcelable("order", (Parcelable) Parcelable.class.cast(order));
            } else if (Serializable.class.isAssignableFrom(Order.class)) {
                __result.putSerializable("order", (Serializable) Serializable.class.cast(order));
            } else {
                // Reached only when Order implements neither interface, so the failure shows up
                // when the Bundle is built, not when this object is created.
                throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_navigation_myorder_to_navigation_show_order;
    }

    public Order getOrder() {
        return (Order) this.arguments.get("order");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || OrderToShowOrderDirections.class != object.getClass()) {
            return false;
        }
        OrderToShowOrderDirections that = (OrderToShowOrderDirections) object;
        if (this.arguments.containsKey("order") != that.arguments.containsKey("order")) {
            return false;
        }
        if (getOrder() == null ? that.getOrder() != null : !getOrder().equals(that.getOrder())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with no order the result is 31 × 31 = 961 plus the action id; with an order,
        // its hash is added to 31 before the multiplication.
        return ((getOrder() != null ? getOrder().hashCode() : 0) + 31) * 31 + R.id.action_navigation_myorder_to_navigation_show_order;
    }

    @Override
    public String toString() {
        return "ActionNavigationMyorderToNavigationShowOrder(actionId=" + R.id.action_navigation_myorder_to_navigation_show_order + "){order=" + getOrder() + "}";
    }
}

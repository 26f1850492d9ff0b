/*
 * Builds the arguments for the navigation action from the order screen to the payment screen. The
 * constructor fills a key-to-value map, getArguments turns that map into a Bundle, and the
 * getters, equals, hashCode and toString all read the same map. The Bundle it produces carries
 * every key that PaymentFragmentArgs.fromBundle reads, with orderId written as an empty string and
 * isFromEkart as false when they are absent from the map.
 */
package app.order;

import android.os.Bundle;

import com.syrano.activesystems.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class OrderToPaymentDirections implements NavDirections {
    /**
     * Public and mutable, so keys can be added after construction; only amount, orderId and
     * isFromEkart are read back from it.
     */
    public final HashMap arguments;

    /**
     * The marker parameter is never read; amount and isFromEkart (false) are stored, so orderId
     * stays absent until something else puts it in the map.
     */
    public OrderToPaymentDirections(String amount, OrderActionMarker marker) {
        this.arguments = new HashMap();
        if (amount != null) {
            this.arguments.put("amount", amount);
            this.arguments.put("isFromEkart", false);
            return;
        }
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("amount")) {
            __result.putString("amount", (String) this.arguments.get("amount"));
        }
        if (this.arguments.containsKey("orderId")) {
            __result.putString("orderId", (String) this.arguments.get("orderId"));
        } else {
            // An absent orderId is sent as an empty string rather than left out, so the receiving
            // side always finds the key.
            __result.putString("orderId", "");
        }
        if (this.arguments.containsKey("isFromEkart")) {
            __result.putBoolean("isFromEkart", ((Boolean) this.arguments.get("isFromEkart")).booleanValue());
        } else {
            __result.putBoolean("isFromEkart", false);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_navigation_order_to_navigation_payment;
    }

    public String getAmount() {
        return (String) this.arguments.get("amount");
    }

    public boolean isFromEkart() {
        // Unboxes the stored Boolean, so this throws NullPointerException when isFromEkart was
        // never put in the map; the constructor always puts it.
        return ((Boolean) this.arguments.get("isFromEkart")).booleanValue();
    }

    public String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || OrderToPaymentDirections.class != object.getClass()) {
            return false;
        }
        OrderToPaymentDirections that = (OrderToPaymentDirections) object;
        if (this.arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
            return false;
        }
        // Each value is compared only after both maps agree on whether the key is present, so an
        // absent key and a key holding null make the objects unequal.
        if (getAmount() == null ? that.getAmount() != null : !getAmount().equals(that.getAmount())) {
            return false;
        }
        if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() == null ? that.getOrderId() != null : !getOrderId().equals(that.getOrderId())) {
            return false;
        }
        if (this.arguments.containsKey("isFromEkart") == that.arguments.containsKey("isFromEkart") && isFromEkart() == that.isFromEkart()) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: amount "5" (hash 53), no orderId (0) and isFromEkart false (0) give ((84 × 31)
        // × 31) × 31 = 2502444, to which the action id is added.
        return ((((getAmount() != null ? getAmount().hashCode() : 0) + 31) * 31 + (getOrderId() != null ? getOrderId().hashCode() : 0)) * 31 + (isFromEkart() ? 1 : 0)) * 31 + R.id.action_navigation_order_to_navigation_payment;
    }

    @Override
    public String toString() {
        return "ActionNavigationOrderToNavigationPayment(actionId=" + R.id.action_navigation_order_to_navigation_payment + "){amount=" + getAmount() + ", orderId=" + getOrderId() + ", isFromEkart=" + isFromEkart() + "}";
    }
}

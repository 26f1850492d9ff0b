/*
 * Builds the arguments for the navigation action from the payment screen to the order finish
 * screen. The constructor requires orderId, paymentMode and deliveryType and stores them in a map.
 * The constructor never stores transactionId, so getArguments writes an empty string for it, while
 * getTransactionId returns null unless the key is added to the public map. equals, hashCode and
 * toString read the same map and include transactionId.
 */
package app.order;

import android.os.Bundle;

import com.syrano.activesystems.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class PaymentToOrderFinishDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * Null checks run in the order orderId, paymentMode, deliveryType, and the first null found is
     * the one reported; earlier values are already in the map by then, but the object is never
     * returned. The last parameter is never read.
     */
    public PaymentToOrderFinishDirections(String orderId, String paymentMode, String deliveryType, UnusedArgsMarker unusedMarker) {
        this.arguments = new HashMap();
        if (orderId != null) {
            this.arguments.put("orderId", orderId);
            if (paymentMode != null) {
                this.arguments.put("paymentMode", paymentMode);
                if (deliveryType != null) {
                    this.arguments.put("deliveryType", deliveryType);
                    return;
                }
                throw new IllegalArgumentException("Argument \"deliveryType\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"paymentMode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // These three keys are copied only when present; after the constructor they always are.
        if (this.arguments.containsKey("orderId")) {
            __result.putString("orderId", (String) this.arguments.get("orderId"));
        }
        if (this.arguments.containsKey("paymentMode")) {
            __result.putString("paymentMode", (String) this.arguments.get("paymentMode"));
        }
        if (this.arguments.containsKey("transactionId")) {
            __result.putString("transactionId", (String) this.arguments.get("transactionId"));
        } else {
            // Writes an empty string when transactionId is absent, so the key is present in every
            // Bundle this method returns.
            __result.putString("transactionId", "");
        }
        if (this.arguments.containsKey("deliveryType")) {
            __result.putString("deliveryType", (String) this.arguments.get("deliveryType"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_navigation_payment_to_navigation_order_finish;
    }

    public String getDeliveryType() {
        return (String) this.arguments.get("deliveryType");
    }

    public String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    public String getPaymentMode() {
        return (String) this.arguments.get("paymentMode");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || PaymentToOrderFinishDirections.class != object.getClass()) {
            return false;
        }
        PaymentToOrderFinishDirections that = (PaymentToOrderFinishDirections) object;
        if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() == null ? that.getOrderId() != null : !getOrderId().equals(that.getOrderId())) {
            return false;
        }
        if (this.arguments.containsKey("paymentMode") != that.arguments.containsKey("paymentMode")) {
            return false;
        }
        if (getPaymentMode() == null ? that.getPaymentMode() != null : !getPaymentMode().equals(that.getPaymentMode())) {
            return false;
        }
        // Presence is compared before value, so an object with transactionId put as null does not
        // equal one without the key.
        if (this.arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
            return false;
        }
        if (getTransactionId() == null ? that.getTransactionId() != null : !getTransactionId().equals(that.getTransactionId())) {
            return false;
        }
        if (this.arguments.containsKey("deliveryType") != that.arguments.containsKey("deliveryType")) {
            return false;
        }
        if (getDeliveryType() == null ? that.getDeliveryType() != null : !getDeliveryType().equals(that.getDeliveryType())) {
            return false;
        }
        return true;
    }

    public String getTransactionId() {
        return (String) this.arguments.get("transactionId");
    }

    @Override
    public int hashCode() {
        // Example: orderId "a" (97), paymentMode "b" (98), no transactionId (0) and deliveryType
        // "c" (99) give 128 × 31 + 98 = 4066, × 31 = 126046, × 31 = 3907426, + 99 = 3907525, × 31
        // = 121133275, and then the action id is added.
        return (((((getOrderId() != null ? getOrderId().hashCode() : 0) + 31) * 31 + (getPaymentMode() != null ? getPaymentMode().hashCode() : 0)) * 31 + (getTransactionId() != null ? getTransactionId().hashCode() : 0)) * 31 + (getDeliveryType() != null ? getDeliveryType().hashCode() : 0)) * 31 + R.id.action_navigation_payment_to_navigation_order_finish;
    }

    @Override
    public String toString() {
        return "ActionNavigationPaymentToNavigationOrderFinish(actionId=" + R.id.action_navigation_payment_to_navigation_order_finish + "){orderId=" + getOrderId() + ", paymentMode=" + getPaymentMode() + ", transactionId=" + getTransactionId() + ", deliveryType=" + getDeliveryType() + "}";
    }
}

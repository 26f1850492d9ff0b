/*
 * Rebuilds the payment screen's arguments from a Bundle: fromBundle checks each key and fills a
 * map, and the getters, equals, hashCode and toString read that map. After a successful fromBundle
 * the map holds all three keys. The public no-argument constructor leaves the map empty, so the
 * getters then return null and isFromEkart throws NullPointerException.
 */
package app.order;

import android.os.Bundle;

import java.util.HashMap;

public class PaymentFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments;

    public PaymentFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static PaymentFragmentArgs fromBundle(Bundle bundle) {
        String orderId;
        Boolean isFromEkart;
        PaymentFragmentArgs __result = new PaymentFragmentArgs();
        // Sets the bundle's class loader to this class's loader before any value is read from it.
        bundle.setClassLoader(PaymentFragmentArgs.class.getClassLoader());
        // amount has no default: a missing key and a key mapped to null both throw
        // IllegalArgumentException, with different messages.
        if (bundle.containsKey("amount")) {
            String amount = bundle.getString("amount");
            if (amount != null) {
                __result.arguments.put("amount", amount);
                // Unlike amount, orderId may be missing and then becomes an empty string, but an
                // orderId key that is present with a null value still throws.
                if (bundle.containsKey("orderId")) {
                    orderId = bundle.getString("orderId");
                    if (orderId == null) {
                        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    orderId = "";
                }
                __result.arguments.put("orderId", orderId);
                if (bundle.containsKey("isFromEkart")) {
                    // A value under this key that is not a boolean reads as false, the same as a
                    // missing key.
                    isFromEkart = Boolean.valueOf(bundle.getBoolean("isFromEkart"));
                } else {
                    isFromEkart = false;
                }
                __result.arguments.put("isFromEkart", isFromEkart);
                return __result;
            }
            throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }

    public String getAmount() {
        return (String) this.arguments.get("amount");
    }

    public boolean isFromEkart() {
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
        if (object == null || PaymentFragmentArgs.class != object.getClass()) {
            return false;
        }
        PaymentFragmentArgs that = (PaymentFragmentArgs) object;
        if (this.arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
            return false;
        }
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
        // No action id is added here, unlike the directions classes; for amount "5", orderId ""
        // and isFromEkart true the result is (84 × 31 + 0) × 31 + 1 = 80725.
        return (((getAmount() != null ? getAmount().hashCode() : 0) + 31) * 31 + (getOrderId() != null ? getOrderId().hashCode() : 0)) * 31 + (isFromEkart() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "PaymentFragmentArgs{amount=" + getAmount() + ", orderId=" + getOrderId() + ", isFromEkart=" + isFromEkart() + "}";
    }
}

/*
 * Reads the order-finish screen's navigation arguments from a Bundle into a key-to-value map.
 * orderId, paymentMode and deliveryType are required, and transactionId is optional with a default
 * of "". fromBundle is the only path shown that fills the map. After it returns, every key is
 * present with a non-null string. equals, hashCode and toString work from those values.
 */
package app.order;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderFinishFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle in the code here. The getters return null for any key that is
     * absent.
     */
    public final HashMap arguments = new HashMap();

    public static app.order.OrderFinishFragmentArgs fromBundle(Bundle bundle) {
        app.order.OrderFinishFragmentArgs __result = new app.order.OrderFinishFragmentArgs();
        // The class loader is set before any values are read, so that parcelable values could be
        // unmarshalled. Every value read here is a String.
        bundle.setClassLoader(app.order.OrderFinishFragmentArgs.class.getClassLoader());
        // A required key fails in two ways: missing, or present with a null value. Both throw
        // IllegalArgumentException, so a bad Bundle never yields a partly filled result.
        if (bundle.containsKey("orderId")) {
            String orderId;
            orderId = bundle.getString("orderId");
            if (orderId == null) {
                throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("orderId", orderId);
        } else {
            throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("paymentMode")) {
            String paymentMode;
            paymentMode = bundle.getString("paymentMode");
            if (paymentMode == null) {
                throw new IllegalArgumentException("Argument \"paymentMode\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("paymentMode", paymentMode);
        } else {
            throw new IllegalArgumentException("Required argument \"paymentMode\" is missing and does not have an android:defaultValue");
        }

        // The only optional key. When it is missing, "" is stored, so getTransactionId never
        // returns null after fromBundle.
        if (bundle.containsKey("transactionId")) {
            String transactionId;
            transactionId = bundle.getString("transactionId");
            if (transactionId == null) {
                throw new IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("transactionId", transactionId);
        } else {
            __result.arguments.put("transactionId", "");
        }

        // Required like orderId and paymentMode, even though it is checked after the optional
        // transactionId.
        if (bundle.containsKey("deliveryType")) {
            String deliveryType;
            deliveryType = bundle.getString("deliveryType");
            if (deliveryType == null) {
                throw new IllegalArgumentException("Argument \"deliveryType\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("deliveryType", deliveryType);
        } else {
            throw new IllegalArgumentException("Required argument \"deliveryType\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    /**
     * Returns non-null after fromBundle, because a missing or null orderId throws there.
     */
    public String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    public String getPaymentMode() {
        return (String) this.arguments.get("paymentMode");
    }

    /**
     * Returns "" rather than null when the Bundle had no transactionId.
     */
    public String getTransactionId() {
        return (String) this.arguments.get("transactionId");
    }

    public String getDeliveryType() {
        return (String) this.arguments.get("deliveryType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && OrderFinishFragmentArgs.class == object.getClass()) {
            app.order.OrderFinishFragmentArgs that = (app.order.OrderFinishFragmentArgs) object;
            if (this.arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
                return false;
            } else {
                if (this.getOrderId() != null) {
                    if (!this.getOrderId().equals(that.getOrderId())) {
                        return false;
                    }
                } else if (that.getOrderId() != null) {
                    return false;
                }

                if (this.arguments.containsKey("paymentMode") != that.arguments.containsKey("paymentMode")) {
                    return false;
                } else {
                    if (this.getPaymentMode() != null) {
                        if (!this.getPaymentMode().equals(that.getPaymentMode())) {
                            return false;
                        }
                    } else if (that.getPaymentMode() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
                        return false;
                    } else {
                        if (this.getTransactionId() != null) {
                            if (!this.getTransactionId().equals(that.getTransactionId())) {
                                return false;
                            }
                        } else if (that.getTransactionId() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("deliveryType") != that.arguments.containsKey("deliveryType")) {
                            return false;
                        } else {
                            if (this.getDeliveryType() != null) {
                                if (!this.getDeliveryType().equals(that.getDeliveryType())) {
                                    return false;
                                }
                            } else if (that.getDeliveryType() != null) {
                                return false;
                            }

                            return true;
                        }
                    }
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the four strings in equals order: each step multiplies by 31 and adds that
        // string's hash, or 0 for null. The result is ((((31 + h(orderId)) × 31 + h(paymentMode))
        // × 31 + h(transactionId)) × 31 + h(deliveryType)), wrapping on int overflow.
        int result = 1;
        result = 31 * result + (this.getOrderId() != null ? this.getOrderId().hashCode() : 0);
        result = 31 * result + (this.getPaymentMode() != null ? this.getPaymentMode().hashCode() : 0);
        result = 31 * result + (this.getTransactionId() != null ? this.getTransactionId().hashCode() : 0);
        result = 31 * result + (this.getDeliveryType() != null ? this.getDeliveryType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints all four values in the same order as equals and hashCode.
        return "OrderFinishFragmentArgs{orderId=" + this.getOrderId() + ", paymentMode=" + this.getPaymentMode() + ", transactionId=" + this.getTransactionId() + ", deliveryType=" + this.getDeliveryType() + "}";
    }
}

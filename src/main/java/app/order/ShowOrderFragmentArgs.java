/*
 * Rebuilds the order detail screen's arguments from a Bundle and requires a non-null Order under
 * the key "order", the same key that OrderToShowOrderDirections.getArguments writes.
 */
package app.order;

import android.os.Bundle;
import android.os.Parcelable;

import com.syrano.data.model.Order;

import java.io.Serializable;
import java.util.HashMap;

public class ShowOrderFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments;

    public ShowOrderFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static ShowOrderFragmentArgs fromBundle(Bundle bundle) {
        ShowOrderFragmentArgs __result = new ShowOrderFragmentArgs();
        // The class loader is set before reading, so the bundle can rebuild an Order stored in it.
        bundle.setClassLoader(ShowOrderFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("order")) {
            // The interface check is made on the Order class, not on the value, so it gives the
            // same answer on every call; when it fails, UnsupportedOperationException is thrown
            // even though the key is present.
            if (Parcelable.class.isAssignableFrom(Order.class) || Serializable.class.isAssignableFrom(Order.class)) {
                Order order = (Order) bundle.get("order");
                if (order != null) {
                    __result.arguments.put("order", order);
                    return __result;
                }
                throw new IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(Order.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue");
    }

    public Order getOrder() {
        return (Order) this.arguments.get("order");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ShowOrderFragmentArgs.class != object.getClass()) {
            return false;
        }
        ShowOrderFragmentArgs that = (ShowOrderFragmentArgs) object;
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
        // Example: with no order this is 31; unlike the directions classes no action id is added,
        // so args and directions holding the same order hash differently.
        return 31 + (getOrder() != null ? getOrder().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ShowOrderFragmentArgs{order=" + getOrder() + "}";
    }
}

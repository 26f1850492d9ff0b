/*
 * Navigation action from the store tab to the product screen, holding one required Store under the
 * key "store". The constructor rejects a null store and does not use its directions parameter.
 * getArguments writes the store into a Bundle as Parcelable or Serializable, and the product
 * screen reads it back with ShowProductFragmentArgs.fromBundle. equals and hashCode depend on the
 * store, and hashCode also mixes in the action id.
 */
package app.store;

import android.os.Bundle;
import android.os.Parcelable;

import com.syrano.activesystems.R;
import com.syrano.data.model.Store;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class ActionBottomNavStoreToNavigationShowProduct implements NavDirections {

  public final HashMap arguments = new HashMap();


  public ActionBottomNavStoreToNavigationShowProduct(Store store, ShowProductFragmentDirections directions) {
    if (store == null) {
      throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("store", store);
  }


  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("store")) {
      Store store = (Store) arguments.get("store");
      // The type check picks how the store is written: as Parcelable if Store implements that
      // interface, otherwise as Serializable. A type that is neither throws
      // UnsupportedOperationException when the bundle is built.
      if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
        __result.putParcelable("store", (Parcelable) Parcelable.class.cast(store));
      } else if (Serializable.class.isAssignableFrom(Store.class)) {
        __result.putSerializable("store", (Serializable) Serializable.class.cast(store));
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }


  @Override
  public int getActionId() {
    // Resource id of the navigation action; the destination it leads to is set in the navigation
    // graph.
    return R.id.action_bottom_nav_store_to_navigation_show_product;
  }

  @SuppressWarnings("unchecked")
  public Store getStore() {
    return (Store) arguments.get("store");
  }


  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || ActionBottomNavStoreToNavigationShowProduct.class != object.getClass()) {
      return false;
    }
    ActionBottomNavStoreToNavigationShowProduct that = (ActionBottomNavStoreToNavigationShowProduct) object;
    // Class identity was checked above, so both instances share the same action id and only the
    // store can differ.
    if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
      return false;
    }
    if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
    // Example: with a null store this returns 31 * 31 + getActionId(), that is 961 + getActionId().
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionBottomNavStoreToNavigationShowProduct(actionId=" + getActionId() + "){"
        + "store=" + getStore()
        + "}";
  }
}

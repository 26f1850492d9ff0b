/*
 * Arguments for the product screen, rebuilt from the Bundle that
 * ActionBottomNavStoreToNavigationShowProduct produces. fromBundle requires a non-null Store under
 * "store" and throws IllegalArgumentException when it is missing or null, so getStore on the
 * result is never null. equals, hashCode and toString depend only on that store.
 */
package app.store;

import android.os.Bundle;
import android.os.Parcelable;

import com.syrano.data.model.Store;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ShowProductFragmentArgs implements NavArgs {


  public final HashMap arguments = new HashMap();

  public static ShowProductFragmentArgs fromBundle(Bundle bundle) {
    ShowProductFragmentArgs __result = new ShowProductFragmentArgs();
    // The app's class loader must be set before reading so a parcelled Store can be recreated.
    bundle.setClassLoader(ShowProductFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("store")) {
      Store store;
      // This is the same type test used when writing; bundle.get returns the Parcelable or
      // Serializable object, which is then cast to Store.
      if (Parcelable.class.isAssignableFrom(Store.class) || Serializable.class.isAssignableFrom(Store.class)) {
        store = (Store) bundle.get("store");
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (store == null) {
        throw new IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("store", store);
    } else {
      throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    if (object == null || ShowProductFragmentArgs.class != object.getClass()) {
      return false;
    }
    ShowProductFragmentArgs that = (ShowProductFragmentArgs) object;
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
    // Unlike the action's hashCode, no action id is mixed in: a null store gives 31, and otherwise
    // the result is 31 plus the store's hash.
    result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShowProductFragmentArgs{"
        + "store=" + getStore()
        + "}";
  }
}

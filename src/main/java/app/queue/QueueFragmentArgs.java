/*
 * Navigation arguments for the queue screen, carrying one required string under the key "_id".
 * fromBundle is the only way shown to fill the map, and it rejects a bundle that lacks the key or
 * holds null for it. So getId on an instance it returns is never null, and equals, hashCode and
 * toString all read through getId.
 */
package app.queue;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class QueueFragmentArgs implements NavArgs {


  public final HashMap arguments = new HashMap();

  public static QueueFragmentArgs fromBundle(Bundle bundle) {
    QueueFragmentArgs __result = new QueueFragmentArgs();
    // The class loader is set before reading so the bundle can unmarshal its values with the app's
    // classes.
    bundle.setClassLoader(QueueFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("_id")) {
      String _id;
      _id = bundle.getString("_id");
      if (_id == null) {
        throw new IllegalArgumentException("Argument \"_id\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("_id", _id);
    } else {
      throw new IllegalArgumentException("Required argument \"_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }


  @SuppressWarnings("unchecked")
  public String getId() {
    return (String) arguments.get("_id");
  }


  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || QueueFragmentArgs.class != object.getClass()) {
      return false;
    }
    QueueFragmentArgs that = (QueueFragmentArgs) object;
    if (arguments.containsKey("_id") != that.arguments.containsKey("_id")) {
      return false;
    }
    if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: id "a" gives 31 * 1 + 97 = 128, and a null id gives 31.
    result = 31 * result + (getId() != null ? getId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "QueueFragmentArgs{"
        + "Id=" + getId()
        + "}";
  }
}

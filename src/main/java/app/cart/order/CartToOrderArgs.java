/*
 * Describes the navigation action from the cart to the order screen, together with its arguments.
 * Values live in a map that the constructor fills with only postId and isFromEkart, so the other
 * getters return null until the public map is changed. getArguments turns the map into a Bundle
 * and puts in defaults for absent keys. equals, hashCode and toString all work over the same eight
 * values, and equals also requires the same keys to be present on both sides.
 */
package app.cart.order;

import android.os.Bundle;
import android.os.Parcelable;

import com.syrano.activesystems.R;
import com.syrano.data.model.Product;

import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class CartToOrderArgs implements NavDirections {
    /**
     * Holds only keys that were set; getArguments() fills in defaults for missing ones.
     */
    public final HashMap arguments;

    public String getImagePath() {
        return (String) arguments.get("imagePath");
    }

    public String getPrice() {
        return (String) arguments.get("price");
    }

    public String getLatitude() {
        return (String) arguments.get("latitude");
    }

    public String getLongitude() {
        return (String) arguments.get("longitude");
    }

    public String getPostId() {
        return (String) arguments.get("postId");
    }

    public String getPostDesc() {
        return (String) arguments.get("postDesc");
    }

    /**
     * Unboxes the stored Boolean; the constructor always stores false under this key, so a value
     * is there to unbox.
     */
    public boolean isFromEkart() {
        return (Boolean) arguments.get("isFromEkart");
    }

    /**
     * Returns the stored array reference itself; with no products key the result is null.
     */
    public Product[] getProducts() {
        Product[] data = (Product[]) (arguments.get("products"));
        return data;
    }

    /**
     * The EmptyArgs parameter is never read. postId is required: a null value throws
     * IllegalArgumentException after isFromEkart has already been stored, so no object results.
     */
    public CartToOrderArgs(String postId, EmptyArgs emptyargs) {
        arguments = new HashMap();
        arguments.put("isFromEkart", false);
        if (postId == null) {
            throw new IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.");
        } else {
            arguments.put("postId", postId);
        }
    }

    @Override
    public Bundle getArguments() {
        // An absent optional string falls back to a default: imagePath, price and postDesc become
        // an empty string, and latitude and longitude become "0". For example, new
        // CartToOrderArgs("42", e) yields postId "42", latitude "0", longitude "0", isFromEkart
        // false and a null products array.
        Bundle bundle = new Bundle();
        if (arguments.containsKey("imagePath")) {
            bundle.putString("imagePath", (String) arguments.get("imagePath"));
        } else {
            bundle.putString("imagePath", "");
        }

        if (arguments.containsKey("price")) {
            bundle.putString("price", (String) arguments.get("price"));
        } else {
            bundle.putString("price", "");
        }

        if (arguments.containsKey("latitude")) {
            bundle.putString("latitude", (String) arguments.get("latitude"));
        } else {
            bundle.putString("latitude", "0");
        }

        if (arguments.containsKey("longitude")) {
            bundle.putString("longitude", (String) arguments.get("longitude"));
        } else {
            bundle.putString("longitude", "0");
        }

        // postId has no default; the constructor stores it, so it is present unless it was removed
        // from the public map.
        if (arguments.containsKey("postId")) {
            bundle.putString("postId", (String) arguments.get("postId"));
        }

        if (arguments.containsKey("postDesc")) {
            bundle.putString("postDesc", (String) arguments.get("postDesc"));
        } else {
            bundle.putString("postDesc", "");
        }

        // The value is taken from the map when present, otherwise false, and is then always
        // written as a boolean.
        boolean fromEkart;
        if (arguments.containsKey("isFromEkart")) {
            fromEkart = (Boolean) arguments.get("isFromEkart");
        } else {
            fromEkart = false;
        }

        bundle.putBoolean("isFromEkart", fromEkart);
        if (arguments.containsKey("products")) {
            // The Product array is handed to the bundle as a Parcelable array. An absent key still
            // writes an explicit null entry, so the products key exists in every bundle built
            // here.
            bundle.putParcelableArray("products", (Parcelable[]) ((Product[]) arguments.get("products")));
        } else {
            bundle.putParcelableArray("products", (Parcelable[]) null);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        // A navigation controller uses this action id to find the destination that receives these
        // arguments.
        return R.id.action_bottom_nav_cart_to_navigation_order;
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal only if they share the exact class and, for each of the eight
        // keys, both have the key or both lack it and the values match, with two nulls counting as
        // equal. Because presence is checked separately from value, a key stored with null differs
        // from a missing key.
        if (this == o) {
            return true;
        } else {
            Class otherClass;
            if (o != null) {
                otherClass = o.getClass();
                // A subclass instance never compares equal, because the class must match exactly.
                if (CartToOrderArgs.class == otherClass) {
                    CartToOrderArgs that = (CartToOrderArgs) o;
                    if (arguments.containsKey("imagePath") != that.arguments.containsKey("imagePath")) {
                        return false;
                    }

                    imagePathEqual:
                    {
                        if (this.getImagePath() != null) {
                            if (this.getImagePath().equals(that.getImagePath())) {
                                break imagePathEqual;
                            }
                        } else if (that.getImagePath() == null) {
                            break imagePathEqual;
                        }

                        return false;
                    }

                    if (arguments.containsKey("price") != that.arguments.containsKey("price")) {
                        return false;
                    }

                    priceEqual:
                    {
                        if (this.getPrice() != null) {
                            if (this.getPrice().equals(that.getPrice())) {
                                break priceEqual;
                            }
                        } else if (that.getPrice() == null) {
                            break priceEqual;
                        }

                        return false;
                    }

                    if (arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
                        return false;
                    }

                    latitudeEqual:
                    {
                        if (this.getLatitude() != null) {
                            if (this.getLatitude().equals(that.getLatitude())) {
                                break latitudeEqual;
                            }
                        } else if (that.getLatitude() == null) {
                            break latitudeEqual;
                        }

                        return false;
                    }

                    if (arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
                        return false;
                    }

                    longitudeEqual:
                    {
                        if (this.getLongitude() != null) {
                            if (this.getLongitude().equals(that.getLongitude())) {
                                break longitudeEqual;
                            }
                        } else if (that.getLongitude() == null) {
                            break longitudeEqual;
                        }

                        return false;
                    }

                    if (arguments.containsKey("postId") != that.arguments.containsKey("postId")) {
                        return false;
                    }

                    postIdEqual:
                    {
                        if (this.getPostId() != null) {
                            if (this.getPostId().equals(that.getPostId())) {
                                break postIdEqual;
                            }
                        } else if (that.getPostId() == null) {
                            break postIdEqual;
                        }

                        return false;
                    }

                    if (arguments.containsKey("postDesc") != that.arguments.containsKey("postDesc")) {
                        return false;
                    } else {
                        postDescEqual:
                        {
                            if (this.getPostDesc() != null) {
                                if (this.getPostDesc().equals(that.getPostDesc())) {
                                    break postDescEqual;
                                }
                            } else if (that.getPostDesc() == null) {
                                break postDescEqual;
                            }

                            return false;
                        }

                        fromEkartEqual:
                        {
                            // isFromEkart is compared first by presence and then by the unboxed
                            // values.
                            if (arguments.containsKey("isFromEkart") == that.arguments.containsKey("isFromEkart")) {
                                if (this.isFromEkart() == that.isFromEkart()) {
                                    break fromEkartEqual;
                                }
                            }

                            return false;
                        }

                        if (arguments.containsKey("products") != that.arguments.containsKey("products")) {
                            return false;
                        } else {
                            if (this.getProducts() != null) {
                                if (this.getProducts().equals(that.getProducts())) {
                                    return true;
                                }
                            } else if (that.getProducts() == null) {
                                return true;
                            }

                            return false;
                        }
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the eight values into a 31-based polynomial, using 0 for a null string, 1 or 0 for
        // isFromEkart and Arrays.hashCode for the products contents, then adds a fixed constant as
        // the last term.
        int result = 1;
        result = 31 * result + (this.getImagePath() != null ? this.getImagePath().hashCode() : 0);
        result = 31 * result + (this.getPrice() != null ? this.getPrice().hashCode() : 0);
        result = 31 * result + (this.getLatitude() != null ? this.getLatitude().hashCode() : 0);
        result = 31 * result + (this.getLongitude() != null ? this.getLongitude().hashCode() : 0);
        result = 31 * result + (this.getPostId() != null ? this.getPostId().hashCode() : 0);
        result = 31 * result + (this.getPostDesc() != null ? this.getPostDesc().hashCode() : 0);
        result = 31 * result + (this.isFromEkart() ? 1 : 0);
        result = 31 * result + Arrays.hashCode(this.getProducts());
        result = 31 * result + 2131361859;
        return result;
    }

    @Override
    public String toString() {
        // Products are concatenated with the array's default toString, so the output shows a type
        // and identity hash rather than the items.
        return "ActionBottomNavCartToNavigationOrder(actionId=" + R.id.action_bottom_nav_cart_to_navigation_order + "){" +
                "imagePath=" + this.getImagePath() +
                ", price=" + this.getPrice() +
                ", latitude=" + this.getLatitude() +
                ", longitude=" + this.getLongitude() +
                ", postId=" + this.getPostId() +
                ", postDesc=" + this.getPostDesc() +
                ", isFromEkart=" + this.isFromEkart() +
                ", products=" + this.getProducts() +
                "}";
    }

}

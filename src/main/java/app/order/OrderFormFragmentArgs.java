/*
 * Reads the order form's navigation arguments from a Bundle into a key-to-value map. It uses the
 * same keys and defaults that HomeToOrderDirections.getArguments writes. Only postId is required.
 * Missing strings default to "" (imagePath, price, postDesc) or "0" (latitude, longitude). A
 * missing isFromEkart defaults to false and missing products to null. After fromBundle every key
 * is present in the map, which the getters and equals rely on.
 */
package app.order;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.syrano.data.model.Product;

import java.util.Arrays;
import java.util.HashMap;

public class OrderFormFragmentArgs implements NavArgs {
    /**
     * Filled only by fromBundle in the code here. After it, all eight keys are present, although
     * products may map to null.
     */
    public final HashMap arguments = new HashMap();

    public static app.order.OrderFormFragmentArgs fromBundle(Bundle bundle) {
        app.order.OrderFormFragmentArgs __result = new app.order.OrderFormFragmentArgs();
        // Set before reading so the Product parcelables in "products" are rebuilt with this app's
        // class loader.
        bundle.setClassLoader(app.order.OrderFormFragmentArgs.class.getClassLoader());
        // A string key that is present with a null value throws. A missing key takes the default,
        // so a null can only reach the map through products.
        if (bundle.containsKey("imagePath")) {
            String imagePath;
            imagePath = bundle.getString("imagePath");
            if (imagePath == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("imagePath", imagePath);
        } else {
            __result.arguments.put("imagePath", "");
        }

        if (bundle.containsKey("price")) {
            String price;
            price = bundle.getString("price");
            if (price == null) {
                throw new IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("price", price);
        } else {
            __result.arguments.put("price", "");
        }

        // Coordinates travel as strings, and "0" is stored when they are missing. This matches
        // what HomeToOrderDirections.getArguments writes when it has no coordinates.
        if (bundle.containsKey("latitude")) {
            String latitude;
            latitude = bundle.getString("latitude");
            if (latitude == null) {
                throw new IllegalArgumentException("Argument \"latitude\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("latitude", latitude);
        } else {
            __result.arguments.put("latitude", "0");
        }

        if (bundle.containsKey("longitude")) {
            String longitude;
            longitude = bundle.getString("longitude");
            if (longitude == null) {
                throw new IllegalArgumentException("Argument \"longitude\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("longitude", longitude);
        } else {
            __result.arguments.put("longitude", "0");
        }

        // The only required key. When it is missing, fromBundle throws instead of defaulting.
        if (bundle.containsKey("postId")) {
            String postId;
            postId = bundle.getString("postId");
            if (postId == null) {
                throw new IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("postId", postId);
        } else {
            throw new IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("postDesc")) {
            String postDesc;
            postDesc = bundle.getString("postDesc");
            if (postDesc == null) {
                throw new IllegalArgumentException("Argument \"postDesc\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("postDesc", postDesc);
        } else {
            __result.arguments.put("postDesc", "");
        }

        // getBoolean returns a primitive, so there is no null case to reject.
        if (bundle.containsKey("isFromEkart")) {
            boolean isFromEkart;
            isFromEkart = bundle.getBoolean("isFromEkart");
            __result.arguments.put("isFromEkart", isFromEkart);
        } else {
            __result.arguments.put("isFromEkart", false);
        }

        // getParcelableArray returns a Parcelable[], which cannot be cast to Product[]. The
        // elements are therefore copied into a new Product[] of the same length, for example 3
        // parcelables into a new Product[3]. arraycopy throws ArrayStoreException if any element
        // is not a Product.
        if (bundle.containsKey("products")) {
            Product[] productArray;
            Parcelable[] products = bundle.getParcelableArray("products");
            if (products != null) {
                productArray = new Product[products.length];
                System.arraycopy(products, 0, productArray, 0, products.length);
            } else {
                // A key that is present with a null array stays null instead of throwing, unlike
                // the string keys.
                productArray = (Product[]) null;
            }

            __result.arguments.put("products", productArray);
        } else {
            // The key is still stored, with null, so containsKey("products") is true after
            // fromBundle whether or not the Bundle had it.
            __result.arguments.put("products", (Product[]) null);
        }

        return __result;
    }

    /**
     * Returns "" rather than null when the Bundle lacked imagePath.
     */
    public String getImagePath() {
        return (String) this.arguments.get("imagePath");
    }

    public String getPrice() {
        return (String) this.arguments.get("price");
    }

    /**
     * Returns "0" when the Bundle had no latitude. No parsing is done here.
     */
    public String getLatitude() {
        return (String) this.arguments.get("latitude");
    }

    public String getLongitude() {
        return (String) this.arguments.get("longitude");
    }

    /**
     * Non-null after fromBundle, because a missing or null postId throws there.
     */
    public String getPostId() {
        return (String) this.arguments.get("postId");
    }

    public String getPostDesc() {
        return (String) this.arguments.get("postDesc");
    }

    /**
     * Unboxing is safe after fromBundle, which always stores a boolean for this key.
     */
    public boolean isFromEkart() {
        return (Boolean) this.arguments.get("isFromEkart");
    }

    /**
     * May be null, either when the Bundle lacked products or when the array stored under that key
     * was null.
     */
    public Product[] getProducts() {
        return (Product[]) this.arguments.get("products");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && OrderFormFragmentArgs.class == object.getClass()) {
            app.order.OrderFormFragmentArgs that = (app.order.OrderFormFragmentArgs) object;
            if (this.arguments.containsKey("imagePath") != that.arguments.containsKey("imagePath")) {
                return false;
            } else {
                if (this.getImagePath() != null) {
                    if (!this.getImagePath().equals(that.getImagePath())) {
                        return false;
                    }
                } else if (that.getImagePath() != null) {
                    return false;
                }

                if (this.arguments.containsKey("price") != that.arguments.containsKey("price")) {
                    return false;
                } else {
                    if (this.getPrice() != null) {
                        if (!this.getPrice().equals(that.getPrice())) {
                            return false;
                        }
                    } else if (that.getPrice() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("latitude") != that.arguments.containsKey("latitude")) {
                        return false;
                    } else {
                        if (this.getLatitude() != null) {
                            if (!this.getLatitude().equals(that.getLatitude())) {
                                return false;
                            }
                        } else if (that.getLatitude() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("longitude") != that.arguments.containsKey("longitude")) {
                            return false;
                        } else {
                            if (this.getLongitude() != null) {
                                if (!this.getLongitude().equals(that.getLongitude())) {
                                    return false;
                                }
                            } else if (that.getLongitude() != null) {
                                return false;
                            }

                            if (this.arguments.containsKey("postId") != that.arguments.containsKey("postId")) {
                                return false;
                            } else {
                                if (this.getPostId() != null) {
                                    if (!this.getPostId().equals(that.getPostId())) {
                                        return false;
                                    }
                                } else if (that.getPostId() != null) {
                                    return false;
                                }

                                if (this.arguments.containsKey("postDesc") != that.arguments.containsKey("postDesc")) {
                                    return false;
                                } else {
                                    if (this.getPostDesc() != null) {
                                        if (!this.getPostDesc().equals(that.getPostDesc())) {
                                            return false;
                                        }
                                    } else if (that.getPostDesc() != null) {
                                        return false;
                                    }

                                    if (this.arguments.containsKey("isFromEkart") != that.arguments.containsKey("isFromEkart")) {
                                        return false;
                                    } else if (this.isFromEkart() != that.isFromEkart()) {
                                        return false;
                                    } else if (this.arguments.containsKey("products") != that.arguments.containsKey("products")) {
                                        return false;
                                    } else {
                                        if (this.getProducts() != null) {
                                            if (!this.getProducts().equals(that.getProducts())) {
                                                return false;
                                            }
                                        } else if (that.getProducts() != null) {
                                            return false;
                                        }

                                        return true;
                                    }
                                }
                            }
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
        // Folds the fields in equals order: each step multiplies by 31 and adds the field's hash.
        // Null strings add 0 and isFromEkart adds 1 or 0. products is hashed by element contents
        // through Arrays.hashCode, where null gives 0. Unlike the directions class, no action id
        // is mixed in.
        int result = 1;
        result = 31 * result + (this.getImagePath() != null ? this.getImagePath().hashCode() : 0);
        result = 31 * result + (this.getPrice() != null ? this.getPrice().hashCode() : 0);
        result = 31 * result + (this.getLatitude() != null ? this.getLatitude().hashCode() : 0);
        result = 31 * result + (this.getLongitude() != null ? this.getLongitude().hashCode() : 0);
        result = 31 * result + (this.getPostId() != null ? this.getPostId().hashCode() : 0);
        result = 31 * result + (this.getPostDesc() != null ? this.getPostDesc().hashCode() : 0);
        result = 31 * result + (this.isFromEkart() ? 1 : 0);
        result = 31 * result + Arrays.hashCode(this.getProducts());
        return result;
    }

    @Override
    public String toString() {
        // products prints as the array's default toString, meaning type and identity hash, not its
        // elements.
        return "OrderFormFragmentArgs{imagePath=" + this.getImagePath() + ", price=" + this.getPrice() + ", latitude=" + this.getLatitude() + ", longitude=" + this.getLongitude() + ", postId=" + this.getPostId() + ", postDesc=" + this.getPostDesc() + ", isFromEkart=" + this.isFromEkart() + ", products=" + this.getProducts() + "}";
    }
}

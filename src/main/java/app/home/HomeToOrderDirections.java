/*
 * Describes the navigation action from the home screen to the order screen, with its arguments
 * kept in a key-to-value map. The constructors fill that map from a post id or from a feed Queue.
 * getArguments turns the map into a Bundle and supplies defaults for absent keys.
 * OrderFormFragmentArgs.fromBundle reads the same keys back and uses the same defaults. equals,
 * hashCode and toString all work from the map's contents plus the action id.
 */
package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.syrano.activesystems.R;
import com.syrano.data.model.Attachments;
import com.syrano.data.model.Product;
import com.syrano.data.model.Queue;

import java.util.Arrays;
import java.util.HashMap;

public class HomeToOrderDirections implements NavDirections {
    /**
     * Holds only the keys that have been put. Each getter returns null for an absent key, and
     * getArguments substitutes its own default for that key.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Every instance starts with isFromEkart set to false, so isFromEkart() can always unbox it. A
     * null postId throws IllegalArgumentException before anything else is stored.
     */
    public HomeToOrderDirections(String postId, NavArgsMarker navArgsMarker) {
        this.arguments.put("isFromEkart", false);
        if (postId == null) {
            throw new IllegalArgumentException("Argument \"postId\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("postId", postId);
        }
    }

    /**
     * A post's Order button: its id and text, the price its feed row shows (the last "price"
     * attachment) and the link of its first image.
     */
    public HomeToOrderDirections(Queue queue) {
        // Delegating means the post-id null check applies here too, so a queue with a null id
        // throws.
        this(queue.get_id(), null);
        // Stored as returned, even when null. getArguments then writes null for postDesc rather
        // than the "" default, because the key is present.
        this.arguments.put("postDesc", queue.getPost_desc());
        // Each price attachment overwrites the previous one, while only the first image is kept.
        // For example, attachments [image A, price 10, image B, price 12] give imagePath A and
        // price 12.
        for (Attachments attachment : queue.getAttachments()) {
            if (attachment.getType().equals("price")) {
                this.arguments.put("price", attachment.getName());
            } else if (attachment.getType().equals("image") && !this.arguments.containsKey("imagePath")) {
                this.arguments.put("imagePath", attachment.getLink());
            }
        }
    }

    public String getImagePath() {
        return (String)this.arguments.get("imagePath");
    }

    public String getPrice() {
        return (String)this.arguments.get("price");
    }

    public String getLatitude() {
        return (String)this.arguments.get("latitude");
    }

    public String getLongitude() {
        return (String)this.arguments.get("longitude");
    }

    public String getPostId() {
        return (String)this.arguments.get("postId");
    }

    public String getPostDesc() {
        return (String)this.arguments.get("postDesc");
    }

    /**
     * Safe to unbox because both constructors store this key.
     */
    public boolean isFromEkart() {
        return (Boolean)this.arguments.get("isFromEkart");
    }

    /**
     * Returns null unless a caller has put "products" into the public map, since neither
     * constructor sets it.
     */
    public Product[] getProducts() {
        return (Product[])this.arguments.get("products");
    }

    @Override
    public Bundle getArguments() {
        // Each key is written to the Bundle with the map's value if present, or else a fixed
        // default: "" for imagePath, price and postDesc, "0" for latitude and longitude.
        // OrderFormFragmentArgs.fromBundle rejects a string key that is present with a null value,
        // so values placed in the map must be non-null.
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("imagePath")) {
            String imagePath = (String)this.arguments.get("imagePath");
            __outBundle.putString("imagePath", imagePath);
        } else {
            __outBundle.putString("imagePath", "");
        }

        if (this.arguments.containsKey("price")) {
            String price = (String)this.arguments.get("price");
            __outBundle.putString("price", price);
        } else {
            __outBundle.putString("price", "");
        }

        if (this.arguments.containsKey("latitude")) {
            String latitude = (String)this.arguments.get("latitude");
            __outBundle.putString("latitude", latitude);
        } else {
            __outBundle.putString("latitude", "0");
        }

        if (this.arguments.containsKey("longitude")) {
            String longitude = (String)this.arguments.get("longitude");
            __outBundle.putString("longitude", longitude);
        } else {
            __outBundle.putString("longitude", "0");
        }

        // No default is written here, because the constructors always store a non-null postId.
        // OrderFormFragmentArgs.fromBundle throws when this key is missing.
        if (this.arguments.containsKey("postId")) {
            String postId = (String)this.arguments.get("postId");
            __outBundle.putString("postId", postId);
        }

        if (this.arguments.containsKey("postDesc")) {
            String postDesc = (String)this.arguments.get("postDesc");
            __outBundle.putString("postDesc", postDesc);
        } else {
            __outBundle.putString("postDesc", "");
        }

        // Falls back to false if the key was removed from the public map.
        boolean isFromEkart = this.arguments.containsKey("isFromEkart") ? (Boolean)this.arguments.get("isFromEkart") : false;
        __outBundle.putBoolean("isFromEkart", isFromEkart);
        if (this.arguments.containsKey("products")) {
            Product[] products = (Product[])this.arguments.get("products");
            __outBundle.putParcelableArray("products", products);
        } else {
            // The key is written even when absent, with a null array, so the receiver sees it
            // present and reads null.
            __outBundle.putParcelableArray("products", null);
        }

        return __outBundle;
    }

    @Override
    public int getActionId() {
        // The id of the navigation action that this object triggers.
        return R.id.action_navigation_home_to_navigation_order;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && HomeToOrderDirections.class == object.getClass()) {
            app.home.HomeToOrderDirections that = (app.home.HomeToOrderDirections)object;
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
        // Combines the fields in the same order as equals, using the usual 31-multiplier scheme:
        // null fields add 0 and isFromEkart adds 1 or 0. products is hashed by content with
        // Arrays.hashCode, where null gives 0, and the action id is mixed in last. For example, a
        // null imagePath turns the starting 1 into 31. The int may overflow and wrap.
        int result = 1;
        result = 31 * result + (this.getImagePath() != null ? this.getImagePath().hashCode() : 0);
        result = 31 * result + (this.getPrice() != null ? this.getPrice().hashCode() : 0);
        result = 31 * result + (this.getLatitude() != null ? this.getLatitude().hashCode() : 0);
        result = 31 * result + (this.getLongitude() != null ? this.getLongitude().hashCode() : 0);
        result = 31 * result + (this.getPostId() != null ? this.getPostId().hashCode() : 0);
        result = 31 * result + (this.getPostDesc() != null ? this.getPostDesc().hashCode() : 0);
        result = 31 * result + (this.isFromEkart() ? 1 : 0);
        result = 31 * result + Arrays.hashCode(this.getProducts());
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        // The products array prints with the default array toString (type and identity hash), not
        // its elements.
        return "ActionNavigationHomeToNavigationOrder(actionId=" + this.getActionId() + "){imagePath=" + this.getImagePath() + ", price=" + this.getPrice() + ", latitude=" + this.getLatitude() + ", longitude=" + this.getLongitude() + ", postId=" + this.getPostId() + ", postDesc=" + this.getPostDesc() + ", isFromEkart=" + this.isFromEkart() + ", products=" + this.getProducts() + "}";
    }
}

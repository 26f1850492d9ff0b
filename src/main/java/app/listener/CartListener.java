package app.listener;

import com.syrano.data.model.Cart;

/**
 * Callbacks for cart selection, refresh and updates.
 */
public interface CartListener {
    void onCartSelected(Cart cartItem);

    void onRefresh();

    /**
     * The flag string tells which kind of update happened.
     */
    void onCartUpdated(Cart cartItem, String flag);

    /**
     * The empty cart's "add products" button.
     */
    void onAddProduct();
}

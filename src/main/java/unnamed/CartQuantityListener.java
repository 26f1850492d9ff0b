/*
 * Handles quantity taps on a cart row. Mode 0 raises and mode 1 lowers the count shown in the
 * holder's edit field, writes it back to the field and reports it to the presenter's CartListener.
 * Both modes read the count from the field text. When a count reaches zero, the quantity group is
 * hidden and the add-to-cart button is shown. The Object fields are cast on each click, so they
 * must be a CartViewHolder, a CartListener and a Cart.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;

import app.cart.ui.CartAdapter.CartViewHolder;
import app.listener.CartListener;

import com.syrano.data.model.Cart;

public final class CartQuantityListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object presenter;
    public final Object cart;

    @Override
    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                EditText quantityText = ((CartViewHolder)this.holder).quantityEdit;
                CharSequence text = (CharSequence)quantityText.getText().toString();
                // An empty or non-numeric field counts from the cart's stored quantity; the count
                // overflows silently past Integer.MAX_VALUE.
                if (!((String)text).matches("\\d+")) text = ((Cart)this.cart).getQuantity();
                // parseInt throws NumberFormatException if the fallback quantity is not a plain
                // integer, or if the digits exceed int range, such as "3000000000".
                int qty = Integer.parseInt((String)text);
                // Example: a field holding "4" becomes "5" and onCartUpdated receives "5".
                qty += 1;

                ((CartViewHolder)this.holder).quantityEdit.setText((CharSequence)String.valueOf(qty));
                ((CartListener)this.presenter).onCartUpdated((Cart)this.cart, String.valueOf(qty));
                // A count of zero hides the quantity controls and brings back the add button.
                if (qty == 0) {
                    Group orderGroup = ((CartViewHolder)this.holder).quantityGroup;
                    orderGroup.setVisibility(View.GONE);
                    Button addButton = ((CartViewHolder)this.holder).addToCartButton;
                    addButton.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                EditText quantityInput = ((CartViewHolder)this.holder).quantityEdit;
                CharSequence currentText = (CharSequence)quantityInput.getText().toString();
                // Same parsing as mode 0, including the fallback to the cart's stored quantity.
                if (!((String)currentText).matches("\\d+")) currentText = ((Cart)this.cart).getQuantity();
                int qnt = Integer.parseInt((String)currentText);

                // A count of exactly one is not lowered; that tap goes to onCartSelected instead.
                // For example, "1" stays "1" while "3" becomes "2".
                if (qnt != 1) {
                    qnt -= 1;
                    quantityInput = ((CartViewHolder)this.holder).quantityEdit;
                    quantityInput.setText((CharSequence)String.valueOf(qnt));
                    ((CartListener)this.presenter).onCartUpdated((Cart)this.cart, String.valueOf(qnt));
                    if (qnt == 0) {
                        Group orderGroup = ((CartViewHolder)this.holder).quantityGroup;
                        orderGroup.setVisibility(View.GONE);
                        Button addButton = ((CartViewHolder)this.holder).addToCartButton;
                        addButton.setVisibility(View.VISIBLE);
                    }

                } else {
                    ((CartListener)this.presenter).onCartSelected((Cart)this.cart);
                }
                break;
            default:
                // A mode other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }

    public CartQuantityListener(int mode, Object holder, Object presenter, Object cart) {
        this.mode = mode;
        this.holder = holder;
        this.presenter = presenter;
        this.cart = cart;
    }
}

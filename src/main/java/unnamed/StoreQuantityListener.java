/*
 * Handles the add, increase and decrease taps on a store item row, chosen by mode. Mode 0 starts
 * an order at quantity 1 and swaps the add button for the order controls. Modes 1 and 2 compute a
 * new quantity from the store item's stored quantity, not from the edit field. They write it to
 * the field and report it through StoreListener.onStoreAction. The third and fourth constructor
 * arguments swap roles between mode 0 and the other modes, so each call site must match its mode.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import app.listener.StoreListener;
import app.store.gallery.StoreViewHolder;

import com.syrano.data.model.Store;

import kotlin.text.StringsKt;

import timber.log.Timber;

public final class StoreQuantityListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object store;
    public final Object presenter;

    @Override
    public final void onClick(View it) {
        int max;
        int current;
        String quantity;
        switch(this.mode) {
            case 0:
                // In this mode the second argument is the listener and the third the store item
                ((StoreViewHolder)this.holder).qtyEdit.setText((CharSequence) "1");
                ((StoreListener)this.store).onStoreFavorite((Store)this.presenter);
                Group orderGroup = ((StoreViewHolder)this.holder).orderGroup;
                orderGroup.setVisibility(View.VISIBLE);
                Button cartButton = ((StoreViewHolder)this.holder).addToCartButton;
                cartButton.setVisibility(View.GONE);
                break;
            case 1:
                // Logs the product id at Timber's debug level.
                Timber.d("BUttonMAX: " + ((Store)this.store).getProductId(), new Object[0]);
                quantity = ((Store)this.store).getQuantity();
                max = 0;
                if (quantity != null) {
                    // toIntOrNull yields null for text that is not an integer, so a null, empty or
                    // non-numeric quantity counts as 0.
                    Integer parsed = StringsKt.toIntOrNull(quantity);
                    if (parsed != null) {
                        max = parsed.intValue();
                    }
                }

                current = max;
                // Examples: stored "3" gives "4", a stored null gives "1", and a stored
                // Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                String increased = String.valueOf(current + 1);
                ((StoreViewHolder)this.holder).qtyEdit.setText((CharSequence)increased);
                ((StoreListener)this.presenter).onStoreAction((Store)this.store, increased);
                // Only a stored "-1" yields "0" here, which hides the order group and shows the
                // add button again.
                if (Integer.parseInt((String)increased) == 0) {
                    Group groupOnIncrease = ((StoreViewHolder)this.holder).orderGroup;
                    groupOnIncrease.setVisibility(View.GONE);
                    Button buttonOnIncrease = ((StoreViewHolder)this.holder).addToCartButton;
                    buttonOnIncrease.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                Timber.d("BUttonMIN: " + ((Store)this.store).getProductId(), new Object[0]);
                quantity = ((Store)this.store).getQuantity();
                max = 0;
                if (quantity != null) {
                    Integer parsed = StringsKt.toIntOrNull(quantity);
                    if (parsed != null) {
                        max = parsed.intValue();
                    }
                }

                current = max;
                // At 0 or 1, including unparsable quantities that count as 0, the tap calls
                // onStoreClick instead of lowering the count.
                if (current != 1 && current != 0) {
                    // Example: stored "5" gives "4", and a negative stored "-2" gives "-3".
                    max = current - 1;
                    quantity = String.valueOf(max);
                    ((StoreViewHolder)this.holder).qtyEdit.setText((CharSequence)quantity);
                    ((StoreListener)this.presenter).onStoreAction((Store)this.store, quantity);
                    if (Integer.parseInt(quantity) == 0) {
                        Group groupOnDecrease = ((StoreViewHolder)this.holder).orderGroup;
                        groupOnDecrease.setVisibility(View.GONE);
                        Button buttonOnDecrease = ((StoreViewHolder)this.holder).addToCartButton;
                        buttonOnDecrease.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((StoreListener)this.presenter).onStoreClick((Store)this.store);
                }
                break;
            default:
                // Modes outside 0 to 2 throw NullPointerException.
                throw null;
        }

    }

    public StoreQuantityListener(int mode, Object holder, Object store, Object presenter) {
        this.mode = mode;
        this.holder = holder;
        this.store = store;
        this.presenter = presenter;
    }
}

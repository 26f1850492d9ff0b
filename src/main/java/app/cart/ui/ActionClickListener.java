/*
 * Forwards a click on whatever view it is attached to into the cart listener's onRefresh, without
 * looking at which view was tapped.
 */
package app.cart.ui;

import android.view.View;

import app.listener.CartListener;

public final class ActionClickListener implements View.OnClickListener {
    public final CartListener action;

    public ActionClickListener(CartListener action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        this.action.onRefresh();
    }
}

/*
 * Mirrors a count, held as the first item of an observed paged list, onto the cart badge of the
 * main activity's bottom navigation.
 */
package app.cart;

import com.syrano.activesystems.R;
import com.syrano.ui.MainActivity;

import com.google.android.material.badge.BadgeDrawable;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

/**
 * <code>CartBadgeUpdater</code> updates <code>Badge</code> attached to
 * <code>R.id.bottom_nav_cart</code> everytime there is a change in
 * the observed list.
 */
public final class CartBadgeUpdater implements Observer<PagedList<Integer>> {

    public final MainActivity activity;

    public CartBadgeUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(PagedList<Integer> it) {

        Integer cartCount = it.get(0);
        // PagedList.get can return null for an item that is not loaded yet; that case counts as an
        // empty cart.
        if (cartCount == null) cartCount = 0;
        int count = cartCount;

        BadgeDrawable cartBadge = this.activity.getBottomNavigationView().getOrCreateBadge(R.id.bottom_nav_cart);

        if (count == 0) {
            // Clearing the number keeps a stale count from coming back when the badge is shown
            // again; for example, a first item of 3 shows 3, and a later 0 hides the badge.
            if (cartBadge.hasNumber()) {
                cartBadge.clearNumber();
            }

            cartBadge.setVisible(false, false);
        } else {
            cartBadge.setVisible(true, false);
            cartBadge.setNumber(count);
        }
    }
}

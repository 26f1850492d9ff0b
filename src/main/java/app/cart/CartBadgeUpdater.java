package app.cart;

import com.syrano.activesystems.R;
import com.syrano.ui.MainActivity;

import d.i.a.c.o.a;

import t.q.u_2;
import t.v.h;

/**
 * <code>CartBadgeUpdater</code> updates <code>Badge</code> attached to
 * <code>R.id.bottom_nav_cart</code> everytime there is a change in
 * the observed list.
 */
public final class CartBadgeUpdater<T> implements u_2 {

    public final MainActivity activity;

    public CartBadgeUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(Object t) {
        h<Integer> it = (h<Integer>) t;

        // A missing first element is treated as an empty cart, so the badge is hidden instead of
        // failing on unboxing.
        Integer cartCount = it.get(0);
        if (cartCount == null) cartCount = 0;
        int count = cartCount;

        a cartBadge = this.activity.getBottomNavigationView().a(R.id.bottom_nav_cart);

        if (count == 0) {
            // When the badge is hidden its shown number is reset to -1 first, so a later show does
            // not reuse the old count.
            if (cartBadge.d()) {
                cartBadge.m.i_3 = -1;
                cartBadge.invalidateSelf();
            }

            cartBadge.setVisible(false, false);
        } else {
            cartBadge.setVisible(true, false);
            // The count is set after the badge is made visible, on every change in the list.
            cartBadge.i(count);
        }
    }
}

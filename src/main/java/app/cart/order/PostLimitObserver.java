/*
 * Reacts to each new minimum order value by toggling the continue button and the limit text of the
 * owning cart fragment, reached through ContinueAction.
 */
package app.cart.order;

import android.view.View;
import android.widget.TextView;

import app.res.ViewIds;

import com.syrano.ui.cart.CartFragment;

import androidx.lifecycle.Observer;

/**
 * <code>PostLimitObserver</code> observes the store's minimum order value.
 * A value of -1 disables <code>btnContinue</code>; a value above the cart total shows it in
 * <code>txtOrderLimit</code> and disables <code>btnContinue</code>; otherwise the text is hidden
 * and <code>btnContinue</code> is enabled.
 */
public final class PostLimitObserver implements Observer<Integer> {
    /**
     * Supplies the continue button and the fragment whose view cache and cartTotal are read.
     */
    public final CartFragment.ContinueAction owner;

    @Override
    public void onChanged(Integer t) {
        // Unboxes the observed value; a limit of 0 is handled like a met limit, so the text is
        // hidden and the button enabled.
        int limit = (Integer) t;
        if (limit == -1) {
            this.owner.continueButton.setEnabled(false);
            TextView limitView = (TextView) this.owner.fragment.findCachedView(ViewIds.txtOrderLimit);
            limitView.setVisibility(View.GONE);
        } else if (limit == 0) {
            TextView limitView = (TextView) this.owner.fragment.findCachedView(ViewIds.txtOrderLimit);
            limitView.setVisibility(View.GONE);
            this.owner.continueButton.setEnabled(true);
        } else if (limit > this.owner.fragment.cartTotal) {
            TextView limitView = (TextView) this.owner.fragment.findCachedView(ViewIds.txtOrderLimit);
            limitView.setVisibility(View.VISIBLE);
            limitView = (TextView) this.owner.fragment.findCachedView(ViewIds.txtOrderLimit);
            limitView.setText((CharSequence) ("Minimum order value is \u20b9" + limit));
            this.owner.continueButton.setEnabled(false);
        } else {
            TextView limitView = (TextView) this.owner.fragment.findCachedView(ViewIds.txtOrderLimit);
            limitView.setVisibility(View.GONE);
            this.owner.continueButton.setEnabled(true);
        }
    }

    public PostLimitObserver(CartFragment.ContinueAction owner) {
        this.owner = owner;
    }
}

/*
 * A click listener that ignores every click. It is shared as one object that both static fields
 * refer to.
 */
package app.order.boundary;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    public static final NoOpClickListener instance = INSTANCE;

    @Override
    public final void onClick(View it) {
    }
}

/*
 * A click listener that ignores every click. It is shared as one object that both static fields
 * refer to.
 */
package app.order.boundary;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();
    public static final EmptyClickListener instance = INSTANCE;

    @Override
    public final void onClick(View it) {
    }
}

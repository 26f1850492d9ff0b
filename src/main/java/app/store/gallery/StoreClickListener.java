/*
 * Forwards a click to the store listener, passing both the clicked view and the store given at
 * construction.
 */
package app.store.gallery;

import android.view.View;

import com.syrano.data.model.Store;

import app.listener.StoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class StoreClickListener implements View.OnClickListener {
    public final StoreListener listener;
    public final Store store;

    public StoreClickListener(StoreListener storeListener, Store store) {
        this.listener = storeListener;
        this.store = store;
    }

    @Override
    public final void onClick(View view) {
        StoreListener storeListener = this.listener;
        // A null view throws here, before the listener is called, because the view itself is
        // handed on.
        Intrinsics.checkExpressionValueIsNotNull(view, "it");
        storeListener.onStoreViewClick(view, this.store);
    }
}

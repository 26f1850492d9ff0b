/*
 * Callbacks for store items: view taps, plain clicks, favoriting, and named actions passed as a
 * string.
 */
package app.listener;

import android.view.View;

import com.syrano.data.model.Store;

public interface StoreListener {
    void onStoreViewClick(View view, Store store);

    void onStoreAction(Store store, String action);

    void onStoreFavorite(Store store);

    void onStoreClick(Store store);
}

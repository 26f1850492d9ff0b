/*
 * Builds the store's navigation action to the product screen, carrying the chosen Store. The
 * private constructor leaves only the static factory.
 */
package com.syrano.ui.store;

import com.syrano.data.model.Store;

import app.store.ActionBottomNavStoreToNavigationShowProduct;

public class StoreFragmentDirections {
  private StoreFragmentDirections() {
  }

  public static ActionBottomNavStoreToNavigationShowProduct actionBottomNavStoreToNavigationShowProduct(Store store) {
    return new ActionBottomNavStoreToNavigationShowProduct(store, null);
  }
}

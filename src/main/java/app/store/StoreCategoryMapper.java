/*
 * Maps a category id to a paged, observable list of stores. The id "0" pages through the
 * repository's full store data source. Any other id builds a Room query that is filtered to that
 * category and joined with the cart. Both branches use the ViewModel's syncManager as the boundary
 * callback, so the same callback receives boundary events from either list. Each call builds a new
 * LivePagedList.
 */
package app.store;

import com.syrano.data.model.Store;

import app.data.dao.StoreDaoImpl;
import app.data.dao.StoreDataSourceFactory2;
import app.data.repository.CartRepository;
import app.store.gallery.StoreBoundaryCallback;
import app.ui.util.PagingDefaults;

import java.util.concurrent.Executor;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.room.RoomSQLiteQuery;

public final class StoreCategoryMapper implements Function<String, LiveData<PagedList<Store>>> {

  public final StoreViewModel.StoreOwner owner;

  public StoreCategoryMapper(StoreViewModel.StoreOwner storeOwner) {
    owner = storeOwner;
  }

  @Override
  public LiveData<PagedList<Store>> apply(String o) {
    String category = (String) o;
    // "0" selects all stores, any other value filters by category
    if (category.equals("0")) {
      StoreViewModel viewModel = owner.viewModel;
      DataSource.Factory<Integer, Store> stores = viewModel.repository.stores;
      PagedList.Config config = PagingDefaults.defaultConfig;
      if (config == null) {
        throw new IllegalArgumentException("PagedList.Config must be provided");
      }
      if (stores == null) {
        throw new IllegalArgumentException("DataSource.Factory must be provided");
      }
      StoreBoundaryCallback syncManager = viewModel.syncManager;
      return new LivePagedListBuilder<>(
          stores,
          config).setBoundaryCallback(syncManager).build();
    } else {
      CartRepository repository = owner.viewModel.repository;
      // The cast is needed because the custom data source factory takes this concrete DAO type; a
      // repository DAO of any other class throws ClassCastException here.
      StoreDaoImpl storeDao = (StoreDaoImpl) repository.productDao;
      // The LEFT JOIN keeps every store in the category even without a cart row, and for those
      // stores isInCart and quantity come back null. The query's one placeholder is bound on the
      // next line.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT store.productId as productId, store.userId as userId, store.name as name, store.image as image, store.price as price, store.measurement as measurement, store.unit as unit, store.IsOutOfStock as IsOutOfStock, store.status as status, cart.productId as isInCart, cart.quantity as quantity, store.description as description, store.categoryId as categoryId FROM store LEFT JOIN cart on store.productId = cart.productId WHERE categoryId= ?",
          1);
      // Room binds are 1-based, so index 1 is the categoryId placeholder; the category is bound as
      // text.
      query.bindString(1, category);
      StoreDataSourceFactory2 dataSourceFactory = new StoreDataSourceFactory2(storeDao, query);
      // No factory null check is made here, since dataSourceFactory was just constructed.
      PagedList.Config config = PagingDefaults.defaultConfig;
      if (config == null) {
        throw new IllegalArgumentException("PagedList.Config must be provided");
      }
      StoreBoundaryCallback syncManager = owner.viewModel.syncManager;
      return new LivePagedListBuilder<>(
          dataSourceFactory,
          config).setBoundaryCallback(syncManager).build();
    }
  }
}

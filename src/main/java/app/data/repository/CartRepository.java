package app.data.repository;

import android.content.Context;

import com.syrano.data.EkartDatabase;
import com.syrano.data.EkartDatabase_Impl;
import com.syrano.data.model.Cart;
import com.syrano.data.model.Store;

import app.data.dao.CacheDao;
import app.data.dao.CartDataSourceFactory;
import app.data.dao.CartDaoImpl;
import app.data.dao.DeleteCartCallable;
import app.data.dao.StoreDao;
import app.data.dao.StoreDaoImpl;
import app.data.dao.StoreDataSourceFactory;
import app.data.dao.UpdateCartCallable;
import app.network.api.ApiClientFactory;
import app.network.api.ApiService;

import p.z.c.i;

import t.y.s_2;

public final class CartRepository {
    public final t.v.e.a<Integer, Cart> cartItems;
    public Context context;
    public final CacheDao ekartDao;
    public final StoreDao productDao;
    public final t.v.e.a<Integer, Store> stores;
    public final ApiService viewModel;

    public CartRepository(Context application) {
        i.e(application, "application");
        this.context = application;
        // The cart DAO comes from the accessor while the store DAO below is created lazily under
        // the database lock.
        this.ekartDao = EkartDatabase.Companion.getInstance(application).cartDao();
        EkartDatabase_Impl impl = (EkartDatabase_Impl) EkartDatabase.Companion.getInstance(this.context);
        // Lazily creates the DAO on the shared database instance.
        StoreDao dao;
        if (impl._storeDao != null) {
            dao = impl._storeDao;
        } else {
            synchronized (impl) {
                if (impl._storeDao == null) {
                    impl._storeDao = new StoreDaoImpl(impl);
                }
                dao = impl._storeDao;
            }
        }
        this.productDao = dao;
        ApiService create = new ApiClientFactory(this.context).create(ApiService.class);
        this.viewModel = create;
        StoreDao storeDao = this.productDao;
        if (storeDao != null) {
            // The LEFT JOIN keeps every store row; isInCart and quantity are null for products not
            // in the cart, so a non-null isInCart marks a product already added.
            s_2 sqLiteQuery = s_2.h("SELECT store.productId as productId, store.userId as userId, store.name as name, store.image as image, store.price as price, store.measurement as measurement, store.unit as unit, store.IsOutOfStock as IsOutOfStock, store.status as status, cart.productId as isInCart, cart.quantity as quantity, store.description as description, store.categoryId as categoryId FROM store LEFT JOIN cart on store.productId = cart.productId", 0);
            this.stores = new StoreDataSourceFactory((StoreDaoImpl) storeDao, sqLiteQuery);
            CacheDao cacheDao = this.ekartDao;
            if (cacheDao != null) {
                s_2 sqLiteQuery2 = s_2.h("SELECT * FROM cart", 0);
                // Both paged sources need the concrete DAO classes; a different implementation
                // fails at these casts.
                this.cartItems = new CartDataSourceFactory((CartDaoImpl) cacheDao, sqLiteQuery2);
                return;
            }
            throw null;
        }
        throw null;
    }

    public final Object deleteCart(Cart cart, p.x.d_2<? super p.s_2> continuation) {
        CartDaoImpl cartDaoImpl = (CartDaoImpl) this.ekartDao;
        // The true flag runs the delete inside a transaction; the callable's result is dropped and
        // only suspension is passed on.
        Object result = t.y.b.a(cartDaoImpl.database, true, new DeleteCartCallable(cartDaoImpl, cart), continuation);
        if (result == p.x.i.a.COROUTINE_SUSPENDED) {
            return result;
        }
        return p.s_2.a;
    }

    public final Object updateCart(Cart cart, p.x.d_2<? super p.s_2> continuation) {
        CartDaoImpl cartDaoImpl = (CartDaoImpl) this.ekartDao;
        // Same pattern as deleteCart: transactional update, returning the suspension marker or
        // Unit.
        Object result = t.y.b.a(cartDaoImpl.database, true, new UpdateCartCallable(cartDaoImpl, cart), continuation);
        if (result == p.x.i.a.COROUTINE_SUSPENDED) {
            return result;
        }
        return p.s_2.a;
    }
}

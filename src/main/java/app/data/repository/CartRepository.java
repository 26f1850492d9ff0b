/*
 * Supplies the store and cart screens with paged factories over the store table joined to the
 * cart, over the cart rows and over the cart row count, plus cart writes in suspend style. The
 * constructor takes the cart DAO and a store DAO from the shared cart database, creating the store
 * DAO once under a lock, and then builds each factory from a fixed query. Each write runs a
 * callable on the cart DAO's database through CoroutinesRoom inside a transaction and passes the
 * caller's continuation through.
 */
package app.data.repository;

import android.content.Context;

import com.syrano.data.EkartDatabase;
import com.syrano.data.EkartDatabase_Impl;
import com.syrano.data.model.Cart;
import com.syrano.data.model.Store;

import app.data.dao.CacheDao;
import app.data.dao.CartDataSourceFactory;
import app.data.dao.CartIdDataSourceFactory;
import app.data.dao.CartDaoImpl;
import app.data.dao.DeleteCartCallable;
import app.data.dao.InsertCartCallable;
import app.data.dao.StoreDao;
import app.data.dao.StoreDaoImpl;
import app.data.dao.StoreCursorDataSourceFactory;
import app.data.dao.StoreDataSourceFactory;
import app.data.dao.UpdateCartCallable;
import app.network.api.ApiClientFactory;
import app.network.api.ApiService;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

public final class CartRepository {
    /**
     * Pages every cart row in the table's own order.
     */
    public final DataSource.Factory<Integer, Cart> cartItems;
    /**
     * Pages the single count row built in the constructor.
     */
    public final DataSource.Factory<Integer, Integer> cartCount;
    public Context context;
    public final CacheDao ekartDao;
    public final StoreDao productDao;
    /**
     * Pages every store row with cart columns attached.
     */
    public final DataSource.Factory<Integer, Store> stores;
    public final ApiService viewModel;

    public CartRepository(Context application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.context = application;
        this.ekartDao = EkartDatabase.Companion.getInstance(application).cartDao();
        EkartDatabase_Impl impl = (EkartDatabase_Impl) EkartDatabase.Companion.getInstance(this.context);
        // Lazily creates the DAO on the shared database instance.
        StoreDao dao;
        // The unlocked read skips locking once the DAO exists, and the re-check under the
        // database's lock stops two threads from each creating one.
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
        // A null DAO ends construction with a NullPointerException from throw null, so the final
        // factory fields are never left unset.
        if (storeDao != null) {
            // The LEFT JOIN keeps every store row; for a product not in the cart, isInCart and
            // quantity come back null. There are no placeholders, so zero bind arguments.
            RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("SELECT store.productId as productId, store.userId as userId, store.name as name, store.image as image, store.price as price, store.measurement as measurement, store.unit as unit, store.IsOutOfStock as IsOutOfStock, store.status as status, cart.productId as isInCart, cart.quantity as quantity, store.description as description, store.categoryId as categoryId FROM store LEFT JOIN cart on store.productId = cart.productId", 0);
            this.stores = new StoreDataSourceFactory((StoreDaoImpl) storeDao, sqLiteQuery);
            CacheDao cacheDao = this.ekartDao;
            if (cacheDao != null) {
                RoomSQLiteQuery sqLiteQuery2 = RoomSQLiteQuery.acquire("SELECT * FROM cart", 0);
                this.cartItems = new CartDataSourceFactory((CartDaoImpl) cacheDao, sqLiteQuery2);
                // one row: the number of products in the cart (the store bar's badge)
                this.cartCount = new CartIdDataSourceFactory((CartDaoImpl) cacheDao, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM cart", 0));
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Inserts in a transaction and returns whatever CoroutinesRoom.execute returns, either the
     * suspended marker or the finished result, without mapping it to Unit.
     */
    public final Object addToCart(Cart cart, Continuation<? super Unit> continuation) {
        CartDaoImpl cartDaoImpl = (CartDaoImpl) this.ekartDao;
        return CoroutinesRoom.execute(cartDaoImpl.database, true, new InsertCartCallable(cartDaoImpl, cart), continuation);
    }

    /**
     * The store rows whose name is LIKE the given pattern (the search box's "%text%").
     */
    public final DataSource.Factory<Integer, Store> get(String search) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT store.productId as productId, store.userId as userId, store.name as name, store.image as image, store.price as price, store.measurement as measurement, store.unit as unit, store.IsOutOfStock as IsOutOfStock, store.status as status, cart.productId as isInCart, cart.quantity as quantity, store.description as description, store.categoryId as categoryId FROM store LEFT JOIN cart on store.productId = cart.productId WHERE store.name LIKE ?", 1);
        // The pattern is bound as given, so the caller adds any % wildcards; "%tea%" matches any
        // name containing tea, while plain "tea" matches only that whole name.
        query.bindString(1, search);
        // Each call acquires a new query and builds a new factory; nothing is cached on the
        // repository.
        return new StoreCursorDataSourceFactory((StoreDaoImpl) this.productDao, query);
    }

    public final Object deleteFromCart(Cart cart, Continuation<? super Unit> continuation) {
        CartDaoImpl cartDaoImpl = (CartDaoImpl) this.ekartDao;
        Object result = CoroutinesRoom.execute(cartDaoImpl.database, true, new DeleteCartCallable(cartDaoImpl, cart), continuation);
        // The suspended marker goes back to the caller so its coroutine resumes later; any
        // finished result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object updateCart(Cart cart, Continuation<? super Unit> continuation) {
        CartDaoImpl cartDaoImpl = (CartDaoImpl) this.ekartDao;
        // Same transaction and result handling as the delete, using the update callable.
        Object result = CoroutinesRoom.execute(cartDaoImpl.database, true, new UpdateCartCallable(cartDaoImpl, cart), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

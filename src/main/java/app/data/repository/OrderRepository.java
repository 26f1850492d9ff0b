/*
 * Pages every row of the orders table for the UI and also holds the cart DAO from the separate
 * cart database and an API client. The constructor creates the order DAO once on the shared app
 * database under a lock, then fetches the cart DAO, and finally builds the orders factory from a
 * fixed query.
 */
package app.data.repository;

import android.content.Context;

import com.syrano.data.AppDatabase;
import com.syrano.data.AppDatabase_Impl;
import com.syrano.data.EkartDatabase;
import com.syrano.data.model.Order;

import app.data.dao.CacheDao;
import app.data.dao.OrderDao;
import app.data.dao.OrderDaoImpl;
import app.data.dao.OrderDataSourceFactory;
import app.network.api.ApiClientFactory;
import app.network.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class OrderRepository {
    public final CacheDao ekartDao;
    public Context context;
    public final OrderDao orderDao;
    public final DataSource.Factory<Integer, Order> orders;
    public final ApiService viewModel;
    public final Object lock = new Object();

    public OrderRepository(Context application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.context = application;
        ApiService create = new ApiClientFactory(application).create(ApiService.class);
        this.viewModel = create;
        AppDatabase_Impl impl = (AppDatabase_Impl) AppDatabase.Companion.getInstance(this.context);
        // Lazily creates the DAO on the shared database instance.
        OrderDao dao;
        // The unlocked read skips the lock once the DAO exists; the re-check inside stops two
        // threads from each creating one.
        if (impl._orderDao != null) {
            dao = impl._orderDao;
        } else {
            synchronized (impl) {
                if (impl._orderDao == null) {
                    impl._orderDao = new OrderDaoImpl(impl);
                }
                dao = impl._orderDao;
            }
        }
        this.orderDao = dao;
        // Comes from the cart database singleton, not the app database that supplies the order
        // DAO.
        this.ekartDao = EkartDatabase.Companion.getInstance(this.context).cartDao();
        OrderDao orderDao2 = this.orderDao;
        // A null DAO makes construction throw a NullPointerException via throw null, so orders is
        // never left unset.
        if (orderDao2 != null) {
            // No ORDER BY, so orders page in whatever order SQLite returns them.
            RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM orders", 0);
            this.orders = new OrderDataSourceFactory((OrderDaoImpl) orderDao2, sqLiteQuery);
        } else {
            throw null;
        }
    }
}

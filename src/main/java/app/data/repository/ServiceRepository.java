/*
 * Pages the services table with the highest serviceId first for the UI and also holds an API
 * client. The constructor creates the service DAO once on the shared app database under a lock,
 * then builds the factory from a fixed query, so services is ready as soon as construction
 * returns.
 */
package app.data.repository;

import android.content.Context;

import com.syrano.data.AppDatabase;
import com.syrano.data.AppDatabase_Impl;
import com.syrano.data.model.Service;

import app.data.dao.ServiceDao;
import app.data.dao.ServiceDaoImpl;
import app.data.dao.ServiceDataSourceFactory;
import app.network.api.ApiClientFactory;
import app.network.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class ServiceRepository {
    public Context context;
    public final DataSource.Factory<Integer, Service> services;
    public final ServiceDao serviceDao;
    public final ApiService viewModel;
    public final Object lock = new Object();

    public ServiceRepository(Context application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.context = application;
        AppDatabase_Impl impl = (AppDatabase_Impl) AppDatabase.Companion.getInstance(application);
        // Lazily creates the DAO on the shared database instance.
        ServiceDao dao;
        // The unlocked read skips the lock once the DAO exists; the re-check inside keeps a single
        // instance per database.
        if (impl._serviceDao != null) {
            dao = impl._serviceDao;
        } else {
            synchronized (impl) {
                if (impl._serviceDao == null) {
                    impl._serviceDao = new ServiceDaoImpl(impl);
                }
                dao = impl._serviceDao;
            }
        }
        this.serviceDao = dao;
        ApiService create = new ApiClientFactory(this.context).create(ApiService.class);
        this.viewModel = create;
        ServiceDao serviceDao2 = this.serviceDao;
        // A null DAO makes construction throw a NullPointerException via throw null, so services
        // is never left unset.
        if (serviceDao2 != null) {
            // DESC puts the highest serviceId first, so the first page holds the largest ids.
            RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM services order by serviceId DESC", 0);
            this.services = new ServiceDataSourceFactory((ServiceDaoImpl) serviceDao2, sqLiteQuery);
            return;
        }
        throw null;
    }
}

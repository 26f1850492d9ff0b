/*
 * Serves queue lists: all queues and the pinned ones as paged factories, plus a suspend-style
 * delete by string id. The constructor takes the queue DAO, the profile DAO and a cart DAO from
 * the shared app database. It creates the queue and cart DAOs once under a lock on the database
 * object, then asks the queue DAO for both factories. The delete hands the caller's continuation
 * to the queue DAO.
 */
package app.data.repository;

import android.content.Context;

import com.syrano.data.AppDatabase;
import com.syrano.data.AppDatabase_Impl;
import com.syrano.data.model.Queue;

import app.data.dao.CartDao;
import app.data.dao.DaoProviderImpl;
import app.data.dao.ProfileDao;
import app.data.dao.QueueDao;
import app.data.dao.QueueDaoImpl;
import app.network.api.ApiClientFactory;
import app.network.api.ApiService;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class PinQueueRepository {
    public Context context;
    /**
     * Queue DAO that supplies both paged factories and the delete call.
     */
    public final QueueDao pinDao;
    public final ProfileDao profileDao;
    /**
     * Only checked for null in the constructor; no method here calls it.
     */
    public final CartDao pinQueueDao;
    public final DataSource.Factory<Integer, Queue> pinnedQueues;
    public final DataSource.Factory<Integer, Queue> queues;
    public final ApiService viewModel;
    public final Object lock = new Object();

    public PinQueueRepository(Context application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.context = application;
        AppDatabase_Impl impl = (AppDatabase_Impl) AppDatabase.Companion.getInstance(this.context);
        // Lazily creates the DAOs on the shared database instance.
        QueueDao queueDao;
        // The unlocked read skips the lock once the DAO exists; the re-check under the lock keeps
        // a single instance.
        if (impl._queueDao != null) {
            queueDao = impl._queueDao;
        } else {
            synchronized (impl) {
                if (impl._queueDao == null) {
                    impl._queueDao = new QueueDaoImpl(impl);
                }
                queueDao = impl._queueDao;
            }
        }
        this.pinDao = queueDao;
        this.profileDao = AppDatabase.Companion.getInstance(this.context).profileDao();
        // Fetched again from the singleton and cast the same way; its cart DAO is created with the
        // same locked re-check.
        AppDatabase_Impl impl1 = (AppDatabase_Impl) AppDatabase.Companion.getInstance(this.context);
        CartDao cartDao;
        if (impl1._cartDao != null) {
            cartDao = impl1._cartDao;
        } else {
            synchronized (impl1) {
                if (impl1._cartDao == null) {
                    impl1._cartDao = new DaoProviderImpl(impl1);
                }
                cartDao = impl1._cartDao;
            }
        }
        this.pinQueueDao = cartDao;
        ApiService create = new ApiClientFactory(this.context).create(ApiService.class);
        this.viewModel = create;
        // Set before the cart DAO null check, from the queue DAO's own paging query.
        this.queues = this.pinDao.pagedQueues();
        // A null cart DAO makes construction throw a NullPointerException before pinnedQueues is
        // set.
        if ((DaoProviderImpl) this.pinQueueDao != null) {
            RoomSQLiteQuery.acquire("SELECT * FROM pin_queues ORDER BY post_time DESC", 0);
            // The pinned list comes from the queue DAO's filtered paging query with true as its
            // argument.
            this.pinnedQueues = this.pinDao.pagedQueuesFiltered(true);
        } else {
            throw null;
        }
    }

    /**
     * Passes the string to the queue DAO's deleteChannel with the caller's continuation; a
     * suspended marker is returned as is, and any finished result becomes Unit.
     */
    public final Object savePin(String str, Continuation<? super Unit> continuation) {
        Object deleteChannel = this.pinDao.deleteChannel(str, continuation);
        if (deleteChannel == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteChannel;
        }
        return Unit.INSTANCE;
    }
}

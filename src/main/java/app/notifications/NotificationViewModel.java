/*
 * Exposes the notifications as a live, paged list that shows the newest first. A Room query sorted
 * by dateTime descending is wrapped with the session DAO in a data source factory. Pages load on
 * the shared IO executor with the default paging config. No boundary callback is attached, so the
 * list shows only what the local table holds.
 */
package app.notifications;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.room.RoomSQLiteQuery;

import com.syrano.data.model.Notification;

import app.data.dao.NotificationDaoImpl;
import app.data.dao.NotificationsDataSourceFactory;
import app.data.repository.SessionRepository;
import app.ui.util.PagingDefaults;

import java.util.concurrent.Executor;

public final class NotificationViewModel extends AndroidViewModel {

    public final SessionRepository database;
    public final LiveData<PagedList<Notification>> notifications;
    public NotificationViewModel(Application application) {

      super(application);

        database = new SessionRepository(application);

        // The cast throws ClassCastException if the repository returns a different DAO
        // implementation.
        NotificationDaoImpl dao = (NotificationDaoImpl) database.getSessionDao();
        // The 0 argument means the query has no bind parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notifications ORDER BY dateTime DESC", 0);
        NotificationsDataSourceFactory dataSourceFactory = new NotificationsDataSourceFactory(dao, query);

        PagedList.Config pagedListConfig = PagingDefaults.Companion.getDefaultConfig();
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();

        // Only the config is null-checked, because the factory is created just above.
        if (pagedListConfig == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }

        LiveData<PagedList<Notification>> notifications = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig).setFetchExecutor(fetchExecutor).build();

        this.notifications = notifications;
    }
}

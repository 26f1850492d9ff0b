/*
 * Creates paging sources over the notifications table from the DAO's database and a fixed query.
 * Each create call returns a fresh NotificationCursorMapper, because an invalidated paging source
 * cannot be reused.
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.syrano.data.model.Notification;

public class NotificationsDataSourceFactory extends DataSource.Factory<Integer, Notification> {
    public final NotificationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public NotificationsDataSourceFactory(
            final NotificationDaoImpl dao,
            final RoomSQLiteQuery sqLiteQuery
    ) {
        super();
        this.dao = dao;
        this.query = sqLiteQuery;
    }

    @Override
    public DataSource create() {
        return new NotificationCursorMapper(this, dao.database, query, false, "notifications");
    }
}

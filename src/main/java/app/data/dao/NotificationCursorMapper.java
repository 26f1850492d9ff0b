/*
 * Turns each page of a notifications query into Notification objects for Room's limit/offset
 * paging. NotificationsDataSourceFactory creates one of these for each source. The superclass runs
 * the query, watches the listed tables for changes and passes each page's cursor to convertRows.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.syrano.data.model.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationCursorMapper extends LimitOffsetDataSource<Notification> {

    public NotificationCursorMapper(
            NotificationsDataSourceFactory notificationsDataSourceFactory,
            RoomDatabase db,
            RoomSQLiteQuery query,
            boolean releaseQuery,
            String... tableNames
    ) {
        super(db, query, releaseQuery, tableNames);
    }

    @Override
    public List<Notification> convertRows(Cursor cursor) {
        // Column positions are looked up once per page from the column names, so the loop reads by
        // index and still works whatever column order the query returns.
        int _cursorIndexOfNotificationId = s.a.a.b.a.a0(cursor, "notificationId");
        int _cursorIndexOfTitle = s.a.a.b.a.a0(cursor, "title");
        int _cursorIndexOfMessage = s.a.a.b.a.a0(cursor, "message");
        int _cursorIndexOfType = s.a.a.b.a.a0(cursor, "type");
        int _cursorIndexOfDateTime = s.a.a.b.a.a0(cursor, "dateTime");
        // The list is sized from the page's row count, so filling it needs no regrowth.
        final List<Notification> _result = new ArrayList<Notification>(cursor.getCount());
        while (cursor.moveToNext()) {
            final Notification _item;
            final int _tmpNotificationId;
            _tmpNotificationId = cursor.getInt(_cursorIndexOfNotificationId);
            final String _tmpTitle;
            _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            final String _tmpMessage;
            _tmpMessage = cursor.getString(_cursorIndexOfMessage);
            final String _tmpType;
            _tmpType = cursor.getString(_cursorIndexOfType);
            final long _tmpDateTime;
            _tmpDateTime = cursor.getLong(_cursorIndexOfDateTime);
            // The arguments follow the Notification field order: id, title, message, type, then
            // dateTime read as a long.
            _item = new Notification(_tmpNotificationId, _tmpTitle, _tmpMessage, _tmpType, _tmpDateTime);
            _result.add(_item);
        }
        return _result;
    }

}

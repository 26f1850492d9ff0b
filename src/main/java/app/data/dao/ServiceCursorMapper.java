/*
 * Turns each page of a Room query into Service objects on top of LimitOffsetDataSource, which runs
 * the query with a limit and offset and hands each page's cursor to convertRows.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import android.database.Cursor;

import com.syrano.data.model.Service;

import java.util.ArrayList;
import java.util.List;

// Paged data source that turns rows of the services table into Service objects.
public class ServiceCursorMapper extends LimitOffsetDataSource<Service> {
    public ServiceCursorMapper(ServiceDataSourceFactory serviceDataSourceFactory, RoomDatabase roomDatabase, RoomSQLiteQuery query, boolean isInTransaction, String... tableNames) {
        // The base class gets the query and the table names and watches those tables so the source
        // is invalidated when they change.
        super(roomDatabase, query, isInTransaction, tableNames);
    }

    @Override
    public List<Service> convertRows(Cursor cursor) {
        int cursorIndexOfServiceId = s.a.a.b.a.a0(cursor, "serviceId");
        int cursorIndexOfName = s.a.a.b.a.a0(cursor, "name");
        int cursorIndexOfNumber = s.a.a.b.a.a0(cursor, "number");
        int cursorIndexOfAddress = s.a.a.b.a.a0(cursor, "address");
        int cursorIndexOfDetails = s.a.a.b.a.a0(cursor, "details");
        int cursorIndexOfStatus = s.a.a.b.a.a0(cursor, "status");
        // Sized to the cursor's row count so one page fits without regrowing; an empty cursor
        // yields an empty list.
        List<Service> _result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // Every column, status included, is read as a string and passed in constructor order:
            // id, name, number, address, details, status.
            String _tmpServiceId = cursor.getString(cursorIndexOfServiceId);
            String _tmpName = cursor.getString(cursorIndexOfName);
            String _tmpNumber = cursor.getString(cursorIndexOfNumber);
            String _tmpAddress = cursor.getString(cursorIndexOfAddress);
            String _tmpDetails = cursor.getString(cursorIndexOfDetails);
            String _tmpStatus = cursor.getString(cursorIndexOfStatus);
            _result.add(new Service(_tmpServiceId, _tmpName, _tmpNumber, _tmpAddress, _tmpDetails, _tmpStatus));
        }
        return _result;
    }
}

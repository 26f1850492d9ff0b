/*
 * Reads the first column of each row as an Integer for Room's limit/offset paging;
 * CartIdDataSourceFactory uses it on the "cart" table.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class IntegerDataSource extends LimitOffsetDataSource<Integer> {

    public IntegerDataSource(CartIdDataSourceFactory cartIdDataSourceFactory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
    }

    @Override
    public List<Integer> convertRows(Cursor cursor) {
        ArrayList ids = new ArrayList(cursor.getCount());

        while(cursor.moveToNext()) {
            Integer id;
            // A NULL in column 0 becomes a null element, so the list keeps one entry per row.
            if (cursor.isNull(0)) {
                id = null;
            } else {
                // Only column 0 is read; any other columns the query returns are ignored.
                id = cursor.getInt(0);
            }

            ids.add(id);
        }

        return ids;
    }
}

/*
 * Runs a query on OrderDaoImpl's database and collects its first column as a list of Strings, one
 * element per row.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StringListCallable implements Callable<List<String>> {
    public final RoomSQLiteQuery query;
    public final OrderDaoImpl database;

    public StringListCallable(OrderDaoImpl orderDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.database = orderDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public List<String> call() {
        Cursor _cursor = DBUtil.query(this.database.database, this.query, false, null);

        try {
            // Sized from the row count, so the list holds every row without growing.
            ArrayList _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                String item;
                // NULL becomes a null element, so positions in the list stay aligned with rows.
                if (_cursor.isNull(0)) {
                    item = null;
                } else {
                    item = _cursor.getString(0);
                }

                _result.add(item);
            }

            return (List<String>) _result;
        } finally {
            // The cursor is closed and the query released on every path, including a throw while
            // reading. After release, this RoomSQLiteQuery must not be used again.
            _cursor.close();
            this.query.release();
        }
    }

}

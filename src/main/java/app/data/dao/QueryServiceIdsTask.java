/*
 * Runs a query on the services DAO's database and returns the first column of every row as a list
 * of strings. It then closes the cursor and releases the query, even when reading fails.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class QueryServiceIdsTask implements Callable {
    public final ServiceDaoImpl owner;
    public final RoomSQLiteQuery query;

    public QueryServiceIdsTask(ServiceDaoImpl owner, RoomSQLiteQuery sqLiteQuery) {
        this.owner = owner;
        this.query = sqLiteQuery;
    }

    @Override
    public Object call() {
        Cursor _cursor = DBUtil.query(owner.database, query, false, null);
        try {
            List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // Only column 0 is read, so the query must select the wanted value as its first
                // column.
                _item = _cursor.getString(0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // After release, the query object must not be run again, so each task instance can be
            // called only once.
            query.release();
        }
    }
}

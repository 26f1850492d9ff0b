/*
 * Turns each page of rows from a Room limit/offset channel query into QChannels objects. The
 * constructor forwards the database, query, transaction flag and table names to
 * LimitOffsetDataSource, which runs the query for each page and hands the resulting cursor to
 * convertRows.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.syrano.data.model.QChannels;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagingSource extends LimitOffsetDataSource<QChannels> {

    public ChannelPagingSource(ChannelsDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
    }


    /**
     * The column index for each of the five columns is taken once before the loop, then each row
     * yields one QChannels. isEnabled is stored as an integer, so 0 reads as false and any other
     * value, such as 1, reads as true. The cursor is only read here and is not closed.
     */
    @Override
    public List<QChannels> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = s.a.a.b.a.a0(cursor, "_id");
        final int _cursorIndexOfName = s.a.a.b.a.a0(cursor, "name");
        final int _cursorIndexOfDescription = s.a.a.b.a.a0(cursor, "description");
        final int _cursorIndexOfCreatedDate = s.a.a.b.a.a0(cursor, "createdDate");
        final int _cursorIndexOfEnabled = s.a.a.b.a.a0(cursor, "isEnabled");
        final List<QChannels> _result = new ArrayList<QChannels>(cursor.getCount());
        while (cursor.moveToNext()) {
            final QChannels _item;
            final String _tmpId;
            _tmpId = cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = cursor.getString(_cursorIndexOfName);
            final String _tmpDescription;
            _tmpDescription = cursor.getString(_cursorIndexOfDescription);
            final String _tmpCreatedDate;
            _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
            final boolean _tmpIsEnabled;
            final int _tmp_3;
            _tmp_3 = cursor.getInt(_cursorIndexOfEnabled);
            _tmpIsEnabled = _tmp_3 != 0;
            _item = new QChannels(_tmpId,_tmpName,_tmpDescription,_tmpCreatedDate,_tmpIsEnabled);
            _result.add(_item);
        }
        return _result;
    }
}

/*
 * Room data access object for the channels table, holding an insert adapter that upserts QChannels
 * rows and a shared statement that deletes every row. ChannelInsertCallable uses the adapter
 * inside a transaction. QueueUpdateAction acquires and releases the delete statement before
 * inserting when asked to replace.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.syrano.data.model.QChannels;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ChannelDao implements Marker {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<QChannels> insertAdapter;
    public final SharedSQLiteStatement clearStatement;

    public ChannelDao(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row whose _id already exists overwrite the stored row
                // rather than fail; placeholder positions 1 to 5 follow the column list in order.
                return "INSERT OR REPLACE INTO `channels` (`_id`,`name`,`description`,`createdDate`,`isEnabled`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                // Each string property binds SQL NULL when it is null and its text otherwise.
                QChannels qChannels = (QChannels) item;
                if (qChannels.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, qChannels.get_id());
                }
                if (qChannels.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, qChannels.getName());
                }
                if (qChannels.getDescription() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, qChannels.getDescription());
                }
                if (qChannels.getCreatedDate() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, qChannels.getCreatedDate());
                }
                // isEnabled is stored as an integer, 1 for true and 0 for false.
                statement.bindLong(5, qChannels.isEnabled() ? 1 : 0);
            }
        };
        new AtomicBoolean(false);
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM channels";
            }
        };
    }
}

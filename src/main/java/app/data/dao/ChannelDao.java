package app.data.dao;

import com.syrano.data.model.QChannels;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes the channels table through a reusable insert adapter and a shared clear statement.
 */
public final class ChannelDao implements Marker {
    public final t.y.k database;
    public final t.y.e<QChannels> insertAdapter;
    public final t.y.v_2 clearStatement;

    public ChannelDao(t.y.k database) {
        this.database = database;
        this.insertAdapter = new t.y.e(database) {
            @Override
            public String b() {
                // INSERT OR REPLACE overwrites an existing row with the same key, so inserting a
                // duplicate channel does not fail.
                return "INSERT OR REPLACE INTO `channels` (`_id`,`name`,`description`,`createdDate`,`isEnabled`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void d(t.a0.a.f.f statement, Object item) {
                // Each nullable text field binds SQL NULL when it is absent, and the value
                // otherwise; placeholders are numbered from 1 in column order.
                QChannels qChannels = (QChannels) item;
                if (qChannels.get_id() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, qChannels.get_id());
                }
                if (qChannels.getName() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, qChannels.getName());
                }
                if (qChannels.getDescription() == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, qChannels.getDescription());
                }
                if (qChannels.getCreatedDate() == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, qChannels.getCreatedDate());
                }
                // isEnabled is stored as 1 or 0.
                statement.f.bindLong(5, qChannels.isEnabled() ? 1 : 0);
            }
        };
        new AtomicBoolean(false);
        this.clearStatement = new t.y.v_2(database) {
            @Override
            public String b() {
                // Removes every channel row; no filter applies.
                return "DELETE FROM channels";
            }
        };
    }
}

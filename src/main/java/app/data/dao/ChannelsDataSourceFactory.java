/*
 * Builds paging sources of QChannels rows from the owning DAO's database and the stored query,
 * watching the channels table so that changes there can invalidate a source.
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.syrano.data.model.QChannels;

public class ChannelsDataSourceFactory extends DataSource.Factory<Integer, QChannels> {
    public final ChannelDao owner;
    public final RoomSQLiteQuery query;

    public ChannelsDataSourceFactory(
            final ChannelDao owner,
            final RoomSQLiteQuery sqLiteQuery
    ) {
        super();
        this.owner = owner;
        this.query = sqLiteQuery;
    }

    @Override
    public DataSource create() {
        // A new source is made on each create call, because a paging source cannot be reused once
        // it has been invalidated.
        return new ChannelPagingSource(this, owner.database, query, false, "channels");
    }
}

/*
 * Paging factory that creates a new StoreRowDataSource on each create call, handing it this
 * factory, StoreDaoImpl's Room database, the shared query and the table names store and cart.
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.syrano.data.model.Store;

public class StoreDataSourceFactory2 extends DataSource.Factory<Integer, Store> {
    public final StoreDaoImpl database;
    public final RoomSQLiteQuery query;

    public StoreDataSourceFactory2(StoreDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public DataSource create() {
        return new StoreRowDataSource(this, this.database.database, this.query, false, new String[]{"store", "cart"});
    }
}

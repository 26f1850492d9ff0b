/*
 * Builds a new StoreCursorDataSource on each create call. Each one reuses the same query and
 * StoreDaoImpl's database, runs outside a transaction, and watches the "store" and "cart" tables.
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.syrano.data.model.Store;

public class StoreCursorDataSourceFactory extends DataSource.Factory<Integer, Store> {
    public final StoreDaoImpl database;
    public final RoomSQLiteQuery query;

    public StoreCursorDataSourceFactory(StoreDaoImpl storeDaoImpl, RoomSQLiteQuery query) {
        this.database = storeDaoImpl;
        this.query = query;
    }

    @Override // t.v.e.a
    public DataSource create() {
        return new StoreCursorDataSource(this, this.database.database, this.query, false, "store", "cart");
    }
}

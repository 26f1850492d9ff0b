/*
 * create hands back a fresh StoreDataSource each time, over the same query and daoHolder's
 * database, outside a transaction, observing "store" and "cart".
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.syrano.data.model.Store;

public class StoreDataSourceFactory extends DataSource.Factory<Integer, Store> {
    public final StoreDaoImpl daoHolder;
    public final RoomSQLiteQuery query;

    public StoreDataSourceFactory(StoreDaoImpl storeDaoImpl, RoomSQLiteQuery query) {
        this.daoHolder = storeDaoImpl;
        this.query = query;
    }

    @Override // t.v.e.a
    public DataSource create() {
        return new StoreDataSource(this, this.daoHolder.database, this.query, false, "store", "cart");
    }
}

package app.data.dao;

import com.syrano.data.model.Store;

/**
 * Hands out a new StoreCursorDataSource over the same query, watching the store and cart tables.
 */
public class StoreCursorDataSourceFactory extends t.v.e.a<Integer, Store> {
    public final StoreDaoImpl database;
    public final t.y.s_2 query;

    public StoreCursorDataSourceFactory(StoreDaoImpl storeDaoImpl, t.y.s_2 query) {
        this.database = storeDaoImpl;
        this.query = query;
    }

    @Override // t.v.e.a
    public t.v.e a() {
        // Both table names are passed so that changes to either one affect this source.
        return new StoreCursorDataSource(this, this.database.__db, this.query, false, "store", "cart");
    }
}

package app.data.dao;

import com.syrano.data.model.Store;

/**
 * Builds paged data sources over the store query; each source is tied to the "store" and "cart"
 * tables.
 */
public class StoreDataSourceFactory2 extends t.v.e.a<Integer, Store> {
    public final StoreDaoImpl database;
    public final t.y.s_2 query;

    public StoreDataSourceFactory2(StoreDaoImpl database, t.y.s_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public t.v.e a() {
        return new StoreRowDataSource(this, this.database.database, this.query, false, new String[]{"store", "cart"});
    }
}

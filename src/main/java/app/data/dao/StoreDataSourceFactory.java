package app.data.dao;

import com.syrano.data.model.Store;

/**
 * Creates a fresh StoreDataSource over the same query each time one is asked for.
 */
public class StoreDataSourceFactory extends t.v.e.a<Integer, Store> {
    public final StoreDaoImpl daoHolder;
    public final t.y.s_2 query;

    public StoreDataSourceFactory(StoreDaoImpl storeDaoImpl, t.y.s_2 query) {
        this.daoHolder = storeDaoImpl;
        this.query = query;
    }

    @Override // t.v.e.a
    public t.v.e a() {
        // Passing "store" and "cart" ties the source to changes in both tables, not only the one
        // queried.
        return new StoreDataSource(this, this.daoHolder.__db, this.query, false, "store", "cart");
    }
}

package app.data.dao;

import com.syrano.data.model.Cart;

/**
 * Paging factory over the "cart" table producing CartDataSource instances.
 */
public class CartDataSourceFactory extends t.v.e.a<Integer,Cart> {

    public final t.y.s_2 query;
    public final CartDaoImpl database;

    public CartDataSourceFactory(CartDaoImpl database, t.y.s_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public t.v.e<Integer, Cart> a() {
        // Listing "cart" ties invalidation to changes in that table.
        return new CartDataSource(this,database.database,query,false,"cart");
    }
}

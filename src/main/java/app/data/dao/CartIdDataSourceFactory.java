package app.data.dao;

/**
 * Paging factory yielding integer IDs from a query over the "cart" table.
 */
public class CartIdDataSourceFactory extends t.v.e.a<Integer,Integer> {

    public final t.y.s_2 query;
    public final CartDaoImpl database;

    public CartIdDataSourceFactory(CartDaoImpl database, t.y.s_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public t.v.e<Integer, Integer> a() {
        // A new source per call; "cart" drives its invalidation.
        return new IntegerDataSource(this,database.database,query,false,"cart");
    }
}

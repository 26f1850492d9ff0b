/*
 * Paging factory that builds a new IntegerDataSource on each create call, reusing one query and
 * CartDaoImpl's database.
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public class CartIdDataSourceFactory extends DataSource.Factory<Integer,Integer> {

    public final RoomSQLiteQuery query;
    public final CartDaoImpl database;

    public CartIdDataSourceFactory(CartDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public DataSource<Integer, Integer> create() {
        // Changes to the "cart" table invalidate the source; reads run outside a transaction.
        return new IntegerDataSource(this,database.database,query,false,"cart");
    }
}

/*
 * Paging factory that builds a fresh CartDataSource on each create call, sharing one query and one
 * CartDaoImpl.
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.syrano.data.model.Cart;

public class CartDataSourceFactory extends DataSource.Factory<Integer,Cart> {

    public final RoomSQLiteQuery query;
    public final CartDaoImpl database;

    public CartDataSourceFactory(CartDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public DataSource<Integer, Cart> create() {
        // Pages are read outside a transaction, and changes to the "cart" table invalidate the
        // source.
        return new CartDataSource(this,database.database,query,false,"cart");
    }
}

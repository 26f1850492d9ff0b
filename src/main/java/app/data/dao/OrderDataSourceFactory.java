/*
 * Paging factory that builds a new OrderDataSource on each create call, sharing one query and one
 * OrderDaoImpl.
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.syrano.data.model.Order;

public class OrderDataSourceFactory extends DataSource.Factory<Integer,Order> {

    public final RoomSQLiteQuery query;
    public final OrderDaoImpl database;

    public OrderDataSourceFactory(OrderDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public DataSource<Integer, Order> create() {
        // Changes to the "orders" table invalidate the source, and pages are read outside a
        // transaction.
        return new OrderDataSource(this,database.database,query,false,"orders");
    }
}

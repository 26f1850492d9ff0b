package app.data.dao;

import com.syrano.data.model.Order;

/**
 * Paging factory over the "orders" table; each call yields a new OrderDataSource sharing this
 * factory's query.
 */
public class OrderDataSourceFactory extends t.v.e.a<Integer,Order> {

    public final t.y.s_2 query;
    public final OrderDaoImpl database;

    public OrderDataSourceFactory(OrderDaoImpl database, t.y.s_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public t.v.e<Integer, Order> a() {
        // Passing "orders" lets the source invalidate when that table changes.
        return new OrderDataSource(this,database.database,query,false,"orders");
    }
}

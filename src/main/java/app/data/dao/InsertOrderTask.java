/*
 * Inserts one order through the DAO's insertion adapter inside a transaction and returns Unit for
 * a coroutine caller.
 */
package app.data.dao;

import com.syrano.data.model.Order;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertOrderTask implements Callable {
    public final OrderDaoImpl dao;
    public final Order order;

    public InsertOrderTask(OrderDaoImpl dao, Order order) {
        this.dao = dao;
        this.order = order;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(order);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // A failed insert never reaches setTransactionSuccessful, so ending the transaction
            // here rolls it back.
            dao.database.endTransaction();
        }
    }
}

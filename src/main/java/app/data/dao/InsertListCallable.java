/*
 * Runs a batch insert of a list through a DAO's insertion adapter as one database transaction,
 * returning Kotlin's Unit so it fits a Callable handed to coroutine-style execution.
 */
package app.data.dao;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

// Inserts the list through the DAO's insertion adapter inside one transaction.
public class InsertListCallable implements Callable {
    public final OrderDaoImpl dao;
    public final List items;

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.items);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Always ends the transaction; if the insert threw, success was never marked, so the
            // batch is rolled back.
            this.dao.database.endTransaction();
        }
    }

    public InsertListCallable(OrderDaoImpl orderDao, List list) {
        this.dao = orderDao;
        this.items = list;
    }
}

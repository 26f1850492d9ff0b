package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes every row through the order DAO's deleteAll statement inside one transaction, returning
 * Unit for coroutine-style callers.
 */
public class ClearAllCallable implements Callable<Unit> {
    public final OrderDaoImpl database;

    public ClearAllCallable(OrderDaoImpl orderDaoImpl) {
        this.database = orderDaoImpl;
    }

    @Override
    public Unit call() {
        t.y.v_2 statement = this.database.deleteAll;
        t.a0.a.f.f state = statement.a();
        t.a0.a.f.f _stmt = state;
        // The transaction opens before executing; the finally block always ends it and releases
        // the statement, even if the delete throws.
        this.database.database.c();
        Unit result = null;
        try {
            _stmt.f();
            // Only reached when the delete succeeded, so a failure leaves the transaction unmarked
            // and it is not committed.
            this.database.database.l();
            result = Unit.INSTANCE;
            return result;
        } finally {
            this.database.database.g();
            statement.c(_stmt);
        }
    }
}

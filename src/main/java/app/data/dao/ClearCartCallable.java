package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Clears the cart table through the DAO's prepared delete-all statement within a single
 * transaction.
 */
public class ClearCartCallable implements Callable<Unit> {
    public final CartDaoImpl database;

    public ClearCartCallable(CartDaoImpl cartDao) {
        database = cartDao;
    }

    @Override
    public Unit call() {
        Unit unit = null;
        CartDaoImpl cartDaoImpl= this.database;
        t.y.v_2 statement = cartDaoImpl.deleteAllStatement;
        t.a0.a.f.f acquire = statement.a();
        t.a0.a.f.f _stmt = acquire;
        // The statement is acquired before the transaction opens and is handed back in finally, so
        // it is released on both success and failure.
        cartDaoImpl.database.c();

        try {
            _stmt.f();
            // Marking success comes after the delete; if the delete throws, the transaction ends
            // without commit.
            cartDaoImpl.database.l();
            unit = Unit.INSTANCE;
            return unit;
        } finally {
            cartDaoImpl.database.g();
            statement.c(_stmt);
        }
    }
}

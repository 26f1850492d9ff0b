/*
 * Runs OrderDaoImpl's shared deleteAll statement inside one transaction and returns Kotlin's Unit
 * once it has committed.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClearAllCallable implements Callable<Unit> {
    public final OrderDaoImpl database;

    public ClearAllCallable(OrderDaoImpl orderDaoImpl) {
        this.database = orderDaoImpl;
    }

    @Override
    public Unit call() {
        SharedSQLiteStatement statement = this.database.deleteAll;
        SupportSQLiteStatement _stmt = statement.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.database.database.beginTransaction();
        Unit result = null;
        try {
            _stmt.executeUpdateDelete();
            this.database.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
            return result;
        } finally {
            // Ending the transaction and releasing the statement happen on every path, so the
            // shared statement can be acquired again.
            this.database.database.endTransaction();
            statement.release(_stmt);
        }
    }
}

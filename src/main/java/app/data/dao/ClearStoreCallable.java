/*
 * Clears the store table through StoreDaoImpl's shared deleteStatement, which runs "Delete from
 * store", inside one transaction, and returns Unit.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ClearStoreCallable implements Callable<Unit> {

    public final StoreDaoImpl dao;

    public ClearStoreCallable(StoreDaoImpl storeDaoImpl) {

        this.dao = storeDaoImpl;
    }

    @Override
    public Unit call() {
        SharedSQLiteStatement statement = dao.deleteStatement;
        SupportSQLiteStatement _stmt = statement.acquire();
        // setTransactionSuccessful runs only after the delete succeeds; without it, endTransaction
        // discards the change.
        dao.database.beginTransaction();

        Unit result;
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            statement.release(_stmt);
        }

        // Reached only when the try block completed, so result here is always Unit.
        return result;
    }
}

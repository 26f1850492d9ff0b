/*
 * Deletes every row of the services table inside a transaction, using the DAO's shared delete
 * statement, and returns Unit so a suspending caller can await it.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClearServicesTask implements Callable {
    public final ServiceDaoImpl dao;

    public ClearServicesTask(ServiceDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    public Object call() {
        SupportSQLiteStatement _stmt = dao.deleteAll.acquire();
        dao.database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
            dao.deleteAll.release(_stmt);
        }
    }
}

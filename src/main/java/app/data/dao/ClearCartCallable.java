/*
 * Runs CartDaoImpl's shared __preparedStmtOfDeleteAll statement in a single transaction and
 * returns Unit when the delete has committed.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClearCartCallable implements Callable<Unit> {
    public final CartDaoImpl database;

    public ClearCartCallable(CartDaoImpl cartDao) {
        database = cartDao;
    }

    @Override
    public Unit call() {
        Unit unit = null;
        CartDaoImpl cartDaoImpl= this.database;
        SharedSQLiteStatement statement = cartDaoImpl.__preparedStmtOfDeleteAll;
        SupportSQLiteStatement _stmt = statement.acquire();
        // The transaction starts only after acquire succeeds, so a throw from acquire leaves no
        // transaction open.
        cartDaoImpl.database.beginTransaction();

        try {
            _stmt.executeUpdateDelete();
            cartDaoImpl.database.setTransactionSuccessful();
            unit = Unit.INSTANCE;
            return unit;
        } finally {
            // The transaction always ends here and commits only if setTransactionSuccessful ran.
            // The statement is then released for reuse.
            cartDaoImpl.database.endTransaction();
            statement.release(_stmt);
        }
    }
}

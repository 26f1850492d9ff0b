/*
 * Writes the given list of Store entities through StoreDaoImpl's insertionAdapter in one
 * transaction, so the whole batch commits or none of it does.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteStoreCallable implements Callable<Unit> {

    public final List entities;
    public final StoreDaoImpl dao;

    public DeleteStoreCallable(StoreDaoImpl storeDaoImpl, List list) {
        this.dao = storeDaoImpl;
        this.entities = list;
    }

    @Override
    public Unit call() {
        StoreDaoImpl storeDaoImpl = this.dao;
        storeDaoImpl.database.beginTransaction();

        Unit result;
        try {
            // Each entity goes through INSERT OR REPLACE, so a row clashing on a key is
            // overwritten.
            storeDaoImpl.insertionAdapter.insert(this.entities);
            storeDaoImpl.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            storeDaoImpl.database.endTransaction();
        }

        return result;
    }
}

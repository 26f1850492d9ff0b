/*
 * Inserts a whole list of services in one transaction, so a failure on any row rolls back the
 * entire batch and the caller receives Unit only when all rows are written.
 */
package app.data.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertServicesTask implements Callable {
    public final ServiceDaoImpl dao;
    public final List services;

    public InsertServicesTask(ServiceDaoImpl dao, List services) {
        this.dao = dao;
        this.services = services;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(services);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}

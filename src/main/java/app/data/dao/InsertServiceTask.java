/*
 * Inserts one service through the DAO's insertion adapter inside a transaction;
 * ServiceDaoImpl.saveField runs it and awaits the Unit result.
 */
package app.data.dao;

import com.syrano.data.model.Service;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertServiceTask implements Callable {
    public final ServiceDaoImpl dao;
    public final Service service;

    public InsertServiceTask(ServiceDaoImpl dao, Service service) {
        this.dao = dao;
        this.service = service;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(service);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending without a success mark rolls back a failed insert before the exception leaves
            // call.
            dao.database.endTransaction();
        }
    }
}

/*
 * Writes one notification through the DAO's insertion adapter inside a transaction and yields Unit
 * as the result of the suspending insertNotification call.
 */
package app.data.dao;

import com.syrano.data.model.Notification;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class InsertNotificationTask implements Callable {
    public final NotificationDaoImpl dao;
    public final Notification notification;

    public InsertNotificationTask(NotificationDaoImpl dao, Notification notification) {
        this.dao = dao;
        this.notification = notification;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(notification);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Runs whether or not insert throws; when setTransactionSuccessful was skipped, the
            // insert is rolled back and the exception passes to the caller.
            dao.database.endTransaction();
        }
    }
}

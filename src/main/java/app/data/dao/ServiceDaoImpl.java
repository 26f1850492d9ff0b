/*
 * Owns the Room statements for the services table: an insertion adapter that writes six nullable
 * text columns with INSERT OR REPLACE, and a shared DELETE of every service. The task classes use
 * these public fields directly: InsertServiceTask and InsertServicesTask use the adapter, and
 * ClearServicesTask uses deleteAll. saveField runs the single-insert task through CoroutinesRoom.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrano.data.model.Service;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class ServiceDaoImpl implements ServiceDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Service> insertionAdapter;

  public final SharedSQLiteStatement deleteAll;

  public ServiceDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Service>(database) {
      @Override
      public String createQuery() {
        // Each Service field binds at its column's position in this list. A row that clashes on a
        // key is replaced instead of causing an error.
        return "INSERT OR REPLACE INTO `services` (`serviceId`,`name`,`number`,`address`,`details`,`status`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Service value) {
        if (value.getServiceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getServiceId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        if (value.getNumber() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getNumber());
        }
        if (value.getAddress() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAddress());
        }
        if (value.getDetails() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDetails());
        }
        if (value.getStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getStatus());
        }
      }
    };
    new AtomicBoolean(false);
    // Compiled once and shared, so ClearServicesTask acquires it and releases it in finally so it
    // can be used again.
    this.deleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM services";
        return query;
      }
    };
  }

  @Override
  public Object saveField(Service service, Continuation<? super Unit> continuation) {
    // The true flag asks Room to run the task in a transaction context; the coroutine suspends
    // until the insert finishes and then resumes with Unit.
    return CoroutinesRoom.execute(database, true, new InsertServiceTask(this, service), continuation);
  }
}

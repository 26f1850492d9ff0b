/*
 * Implements NotificationDao on a Room database. The insertion adapter turns a Notification into
 * an INSERT OR REPLACE on the notifications table. insertNotification hands an
 * InsertNotificationTask to CoroutinesRoom, so the write runs off the caller's thread while the
 * coroutine suspends.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrano.data.model.Notification;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class NotificationDaoImpl implements NotificationDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Notification> insertionAdapter;

  public NotificationDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Notification>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a key or unique column is overwritten instead of
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `notifications` (`notificationId`,`title`,`message`,`type`,`dateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Notification value) {
        // Bind indexes start at 1 and follow the column list. The id and dateTime are primitives
        // and never bind null, while each string field binds NULL when it is absent.
        statement.bindLong(1, value.getNotificationId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMessage());
        }
        if (value.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getType());
        }
        statement.bindLong(5, value.getDateTime());
      }
    };
    new AtomicBoolean(false);
  }

  @Override
  public Object insertNotification(Notification notification, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new InsertNotificationTask(this, notification), continuation);
  }
}

/*
 * Declares one suspending notification insert, exposed to Java with an explicit Continuation.
 */
package app.data.dao;

import com.syrano.data.model.Notification;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface NotificationDao {
    Object insertNotification(Notification notification, Continuation<? super Unit> continuation);
}

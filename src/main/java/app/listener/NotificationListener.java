/*
 * Callback through which a received Notification is handed to the implementer.
 */
package app.listener;

import com.syrano.data.model.Notification;

public interface NotificationListener {
    void onNotificationReceived(Notification notification);
}

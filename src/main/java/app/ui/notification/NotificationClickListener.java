/*
 * Reports the notification stored at construction to the listener's onNotificationReceived
 * whenever the attached view is clicked. The clicked view itself is never read.
 */
package app.ui.notification;

import android.view.View;

import com.syrano.data.model.Notification;

import app.listener.NotificationListener;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationListener listener;
    public final Notification notification;

    public NotificationClickListener(NotificationListener notificationListener, Notification notification) {
        this.listener = notificationListener;
        this.notification = notification;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onNotificationReceived(this.notification);
    }
}

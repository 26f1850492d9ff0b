package app.data.dao

import com.syrano.data.model.Notification

/**
 * DAO contract implemented by NotificationDaoImpl.
 */
interface NotificationDao {
    suspend fun insertNotification(notification: Notification)
}

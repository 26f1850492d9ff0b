/*
 * Builds a Notification from a message data map and saves it through the DAO when invoked in a
 * coroutine. A missing or null title, message or type becomes an empty string, but a present
 * non-String value throws ClassCastException.
 */
package app.notify.save

import app.data.dao.NotificationDao
import com.syrano.data.model.Notification
import kotlinx.coroutines.CoroutineScope

class SaveNotificationCoroutine(
    private val notificationId: Int,
    private val data: Map<String, Any?>,
    private val repository: NotificationDao
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val notification = Notification(
            notificationId,
            data["title"] as String? ?: "",
            data["message"] as String? ?: "",
            data["type"] as String? ?: ""
        )

        repository.insertNotification(notification)
    }
}

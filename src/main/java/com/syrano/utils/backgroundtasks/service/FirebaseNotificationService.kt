/*
 * Handles Firebase Cloud Messaging events. A new registration token is posted to the server
 * through ApiService, and FirebaseTokenCallback handles the reply. Each data message becomes a
 * local notification. The muteNotification preference picks the channel and sound, and the device
 * ringer mode can silence it further. The message's type field picks the navigation destination
 * opened on tap. An ID derived from the current time both posts the notification and keys the copy
 * saved to the local database.
 */
package com.syrano.utils.backgroundtasks.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.preference.PreferenceManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.syrano.activesystems.R
import com.syrano.data.AppDatabase
import com.syrano.ui.MainActivity
import app.notify.save.SaveNotificationCoroutine
import app.data.repository.FirebaseTokenCallback
import app.network.api.ApiClientFactory
import app.network.api.ApiService
import com.syrano.data.model.RequestUpdateNotification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FirebaseNotificationService : FirebaseMessagingService() {

    /**
     * Firebase calls this when the token changes. enqueue runs the request asynchronously, and the
     * token is also handed to the callback together with the AppPreference store.
     */
    override fun onNewToken(token: String) {
        ApiClientFactory(this).create(ApiService::class.java)
            .updateNotification("https://web.shop.example/app_update_notification", RequestUpdateNotification(token))
            .enqueue(FirebaseTokenCallback(getSharedPreferences("AppPreference", Context.MODE_PRIVATE), token))
    }

    /** The general channel rings with the app's sound, the mute channel is silent. */
    private fun createNotificationChannels(soundUri: Uri) {
        // Channels exist only from API 26; on older versions the builder's own sound and priority
        // settings apply instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val general = NotificationChannel(
            getString(R.string.notification_channel_id_general),
            getString(R.string.notification_channel_name_general), NotificationManager.IMPORTANCE_DEFAULT
        )
        general.setSound(soundUri, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
        val mute = NotificationChannel(
            getString(R.string.notification_channel_id_mute),
            getString(R.string.notification_channel_name_mute), NotificationManager.IMPORTANCE_LOW
        )
        mute.setSound(null, null)
        // Android keeps a channel's sound and importance once the channel exists, so later calls
        // with a different soundUri don't alter channels that are already created.
        getSystemService(NotificationManager::class.java).createNotificationChannels(listOf(general, mute))
    }

    override fun onMessageReceived(message: RemoteMessage) {

        // Check if message contains a data payload.
        if (message.data.isNotEmpty()) {

            val data: Map<String, String> = message.data

            // Check whether to mute or un-mute the notification
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
            val muteNotification = sharedPreferences.getBoolean("muteNotification", false)

            val sound_uri = Uri.parse("android.resource://${this.packageName}/${R.raw.notification_sound}")

            // When muteNotification is false, which is the default when unset, the general channel
            // is used; otherwise the low-importance mute channel is used.
            val channelId = if (!muteNotification) getString(R.string.notification_channel_id_general)
            else getString(R.string.notification_channel_id_mute)

            val newNotification = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(data["title"])
                .setContentText(data["message"])
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            // Create the pending intent to launch the activity if notification is selected
            val type = data["type"] ?: ""

            val pendingIntentBundle = Bundle()
            pendingIntentBundle.putBoolean("isFromNotification", true)

            // Type "service" opens navigation_myservice and "order" opens navigation_myorder. Any
            // other value, including a missing one mapped to an empty string, opens
            // navigation_home. isFromNotification is passed as the destination's argument.
            val pendingIntent = NavDeepLinkBuilder(this)
                .setComponentName(MainActivity::class.java)
                .setGraph(R.navigation.mobile_navigation)
                .setDestination(
                    when (type) {
                        "service" -> {
                            R.id.navigation_myservice
                        }
                        "order" -> {
                            R.id.navigation_myorder
                        }
                        else -> R.id.navigation_home
                    }
                )
                .setArguments(pendingIntentBundle)
                .createPendingIntent()

            newNotification.setContentIntent(pendingIntent)
                .setAutoCancel(true)

            if(muteNotification) {
                newNotification
                    .setSound(null)
                    .setNotificationSilent()
            } else {
                newNotification.setSound(sound_uri)
            }

            val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // Any ringer mode other than normal, that is silent or vibrate, silences the
            // notification even when the user has not muted it.
            if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                newNotification.setNotificationSilent()
            }

            // The ID is built from day of month, hour, minute and second. At day 31, 23:59:59 the
            // string is 31235959, giving 31236459, well inside Int range. Two messages in the same
            // second get the same ID, so the second replaces the first.
            val today = Date()

            val dateFormat = SimpleDateFormat("ddHHmmss", Locale.US)

            val dateString = dateFormat.format(today)

            //use date time as notification ID
            val notificationId = Integer.parseInt(dateString) + 500

            // On API 26 and above, channels must exist before notify is called, or the
            // notification is not shown.
            createNotificationChannels(sound_uri)
            val notificationManager = NotificationManagerCompat.from(this)

            notificationManager.notify(notificationId, newNotification.build())

            val localDatabaseInstance = AppDatabase.getInstance(this)

            val notificationDao = localDatabaseInstance.notificationDao()

            // The database write runs on the IO dispatcher, off the thread that calls
            // onMessageReceived. Invoking SaveNotificationCoroutine with the launched coroutine's
            // scope stores it under the same notificationId used for the posted notification.
            CoroutineScope(Dispatchers.IO).launch {
                //saving notification in DB
                SaveNotificationCoroutine(
                    notificationId = notificationId,
                    data = data,
                    repository = notificationDao
                )(this)
            }
        }
    }
}

/*
 * Three Robolectric tests drive FirebaseNotificationService directly with intents, each against an
 * ApiServer started for that test after goOnline has run, with the server stopped and the
 * databases forgotten afterwards. Delivered messages are checked three ways: as notifications
 * through the shadow NotificationManager, as rows counted in the notifications table, and as
 * entries in the list that MainActivity opens from the notifications menu item. The token test
 * starts the service with the new-token action and checks both what the server received and what
 * was written to shared preferences.
 */
package com.syrano.utils.backgroundtasks.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.syrano.activesystems.R
import com.syrano.data.AppDatabase
import com.syrano.data.forgetDatabases
import com.syrano.data.goOnline
import com.syrano.data.waitFor
import com.syrano.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer

/** Push messages: posted, saved and listed; the push token sent to the server. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Initialised with the instance, and JUnit makes a fresh instance for each test, so each test
     * gets its own server, stopped in stop.
     */
    private val server = ApiServer.start(ApiServer.PORT)
    private val notifications = app.getSystemService(NotificationManager::class.java)

    @Before
    fun online() {
        goOnline(app)
    }

    @After
    fun stop() {
        server.stop()
        forgetDatabases()
    }

    @Test
    fun messageIsPostedOpensMyOrdersAndIsListedNewestFirst() {
        deliver("Order accepted", "Your order #12 is on its way", "order")
        // single fails unless exactly one posted notification carries this title.
        val posted = posted("Order accepted")
        assertEquals("general", posted.channelId)
        // The intent that the notification's PendingIntent would start.
        val intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // These extras are the Navigation library's deep-link keys; the last id is the destination
        // a tap leads to.
        assertEquals(R.id.navigation_myorder, intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        assertEquals(true, intent.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!.getBoolean("isFromNotification"))

        Thread.sleep(1100) // the id is the time to the second
        deliver("Service done", "Request closed", "service")
        // waitFor retries until both messages are saved as rows.
        waitFor { count() == 2 }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(main).clickMenuItem(R.id.navigation_notifications)
        waitFor { main.findViewById<RecyclerView>(R.id.recyclerViewNotification)?.adapter?.itemCount == 2 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerViewNotification)
        // Measuring and laying out at 720 by 1280 makes the RecyclerView bind its rows; without it
        // the view holders looked up below are null.
        main.window.decorView.apply { measure(0, 0); layout(0, 0, 720, 1280) }
        val titles = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtTitle).text.toString() }
        assertEquals(listOf("Service done", "Order accepted"), titles)
    }

    @Test
    fun mutedMessageGoesToTheSilentChannel() {
        // commit writes synchronously, so the service sees the mute setting when it handles the
        // message.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("muteNotification", true).commit()
        deliver("Quiet", "No sound", "other")
        val posted = posted("Quiet")
        assertEquals("mute", posted.channelId)
        assertNull(notifications.getNotificationChannel("mute").sound)
    }

    @Test
    fun newTokenReachesTheServerAndItsUserIdIsStored() {
        val intent = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1")
        Robolectric.buildService(FirebaseNotificationService::class.java, intent).create().startCommand(0, 1)
        val prefs = app.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)
        // A stored temp_uid is the sign that the exchange with the server finished.
        waitFor { prefs.getString("temp_uid", null) != null }
        assertEquals(listOf("token-1"), server.tokens())
        // u1 is the user id the server answered with; the token itself is kept under
        // firebase_instance_id.
        assertEquals("u1", prefs.getString("temp_uid", null))
        assertEquals("token-1", prefs.getString("firebase_instance_id", null))
    }

    /** Delivers a data message to the service that the manifest names for messaging events. */
    private fun deliver(title: String, message: String, type: String) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
            .putExtra("title", title).putExtra("message", message).putExtra("type", type)
        // The manifest must declare exactly one service in this package for the messaging action,
        // and it must be FirebaseNotificationService.
        val service = app.packageManager.queryIntentServices(intent, 0).single().serviceInfo
        assertEquals(FirebaseNotificationService::class.java.name, service.name)
        Robolectric.buildService(FirebaseNotificationService::class.java, intent).create().startCommand(0, 1)
    }

    private fun posted(title: String): Notification =
        shadowOf(notifications).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == title }

    private fun count() = AppDatabase.getInstance(app).openHelper.readableDatabase
        .query("SELECT COUNT(*) FROM notifications").use { it.moveToFirst(); it.getInt(0) }

}

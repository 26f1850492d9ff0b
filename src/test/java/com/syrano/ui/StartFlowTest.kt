/*
 * Walks the first run through activities that Robolectric builds, against an ApiServer that each
 * test instance starts on ApiServer.PORT when it is constructed. Each step pops the next started
 * intent from the activity's shadow and builds that activity by hand. Results are read from the
 * "AppPreference" shared preferences and from FirebaseMessaging's topic list. Asynchronous loading
 * is awaited either by polling with waitFor or by advancing the paused main looper with idle.
 * Databases are forgotten before and after every test, and the server is stopped after each one.
 */
package com.syrano.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.feed.queue.QueueFeedAdapter
import com.google.firebase.messaging.FirebaseMessaging
import com.syrano.activesystems.R
import com.syrano.data.forgetDatabases
import com.syrano.data.goOnline
import com.syrano.data.waitFor
import com.syrano.ui.channel.ChannelActivity
import com.syrano.ui.welcome.WelcomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import java.time.Duration

/** The first run: welcome, channel selection, then the main screen with the chosen channel's posts. */
@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so this starts one server per test on the same
     * port, already running before online() and stopped in stop() before the next instance starts
     * another.
     */
    private val server = ApiServer.start(ApiServer.PORT)

    @Before
    fun online() {
        // work left running by an earlier test may have opened the database again
        forgetDatabases()
        goOnline(app)
    }

    @After
    fun stop() {
        server.stop()
        forgetDatabases()
    }

    @Test
    fun firstRunEndsOnTheMainScreenWithTheChosenChannelsPostsAndASecondStartGoesStraightThere() {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist before the click.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        welcome.findViewById<View>(R.id.buttonGettingStarted).performClick()
        // nextStartedActivity removes the intent from the shadow's queue, so each started intent
        // can be read only once.
        val channelIntent = shadowOf(welcome).nextStartedActivity
        assertEquals(ChannelActivity::class.java.name, channelIntent.component!!.className)

        // the first channel of the stand-in's list is chosen for a first-time user
        val channels = Robolectric.buildActivity(ChannelActivity::class.java, channelIntent).setup().get()
        // The "" default keeps the condition false until the channel screen has stored its first
        // pick.
        waitFor(Duration.ofMillis(100)) { prefs().getString("channels", "") == "c1" }
        assertTrue(FirebaseMessaging.getInstance().topics.contains("c1"))

        // a list loaded again while the screen opens must not tick the first channel back
        val settled = System.currentTimeMillis() + 1500
        // The condition only turns true after 1500 ms of wall-clock time, so this is a fixed pause
        // in which the list can load again before any row is tapped.
        waitFor(Duration.ofMillis(100)) { System.currentTimeMillis() > settled }
        // Rows get view holders only after a layout pass; without it
        // findViewHolderForAdapterPosition returns null and the !! below throws.
        layOut(channels)
        val rows = channels.findViewById<RecyclerView>(R.id.recyclerView)
        rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.linearLayoutChannel).performClick()
        // Tapping the third row adds its channel after the one already chosen, so "c1" becomes
        // "c1,c3".
        waitFor(Duration.ofMillis(100)) { prefs().getString("channels", "") == "c1,c3" }
        // Tapping the first row again unticks c1, so the stored list drops to "c3" and the c1
        // topic is left.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.linearLayoutChannel).performClick()
        idle()
        assertEquals("c3", prefs().getString("channels", ""))
        assertFalse(FirebaseMessaging.getInstance().topics.contains("c1"))

        channels.findViewById<View>(R.id.buttonFinish).performClick()
        assertTrue(channels.isFinishing)
        val mainIntent = shadowOf(channels).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, mainIntent).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The feed counts as loaded once it holds 8 posts; the next lines check that it holds p24
        // and not p23.
        waitFor(Duration.ofMillis(100)) { list.adapter!!.itemCount == 8 }
        // Finishing also stores the chosen channels under the separate "channels_selection" key.
        assertEquals("c3", prefs().getString("channels_selection", ""))
        assertTrue((list.adapter as QueueFeedAdapter).currentList!!.any { it._id == "p24" })
        assertFalse((list.adapter as QueueFeedAdapter).currentList!!.any { it._id == "p23" })

        // With channels already stored, a second welcome screen finishes at once and starts
        // MainActivity directly.
        val again = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        assertTrue(again.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun privacyLinkOpensThePolicy() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val text = welcome.findViewById<TextView>(R.id.textViewPrivacyMessage)
        // single() fails the test if the message holds no clickable span or more than one.
        val span = (text.text as Spannable).getSpans(0, text.text.length, ClickableSpan::class.java).single()
        // Characters 70 to 84 are the 14 letters of "Privacy Policy", so the link's words must sit
        // at exactly that offset of the message.
        assertEquals("Privacy Policy", text.text.substring(70, 84))
        // The span is clicked directly, without a touch event, to check the intent it starts.
        span.onClick(text)
        val intent = shadowOf(welcome).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://app.example/x/privacy-policy.html", intent.dataString)
    }

    @Test
    fun finishWithNoChannelIsRefusedAndTheLastChannelCannotBeLeft() {
        // With this instance's server stopped the channel list cannot load, so the first-time
        // screen has nothing to pick.
        server.stop()
        val intent = Intent(app, ChannelActivity::class.java).putExtra("isFirstTime", true)
        // Clearing the preferences removes any stored channel, so the screen starts with none
        // chosen.
        prefs().edit().clear().commit()
        val emptyScreen = Robolectric.buildActivity(ChannelActivity::class.java, intent).setup()
        val empty = emptyScreen.get()
        empty.findViewById<View>(R.id.buttonFinish).performClick()
        idle()
        // Finishing with no channel shows the error toast, leaves the screen open and starts
        // nothing.
        assertEquals(app.getString(R.string.error_category_message), ShadowToast.getTextOfLatestToast())
        assertFalse(empty.isFinishing)
        assertNull(shadowOf(empty).nextStartedActivity)
        emptyScreen.pause().stop().destroy()

        // A new server on the same port; it is stopped in finally so the port is released even
        // when an assertion fails.
        val restarted = ApiServer.start(ApiServer.PORT)
        try {
            // c2 is stored and subscribed as the only chosen channel before the screen opens.
            prefs().edit().putString("channels", "c2").commit()
            FirebaseMessaging.getInstance().subscribeToTopic("c2")
            val channels = Robolectric.buildActivity(ChannelActivity::class.java, Intent(app, ChannelActivity::class.java)).setup().get()
            val list = channels.findViewById<RecyclerView>(R.id.recyclerView)
            waitFor(Duration.ofMillis(100)) { list.adapter!!.itemCount == 3 }
            layOut(channels)
            // Row 1 holds c2, and unticking it would leave no channel, so the tap is refused with
            // the same toast and both the preference and the topic stay.
            list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.linearLayoutChannel).performClick()
            idle()
            assertEquals(app.getString(R.string.error_category_message), ShadowToast.getTextOfLatestToast())
            assertEquals("c2", prefs().getString("channels", ""))
            assertTrue(FirebaseMessaging.getInstance().topics.contains("c2"))
        } finally {
            restarted.stop()
        }
    }

    /**
     * Same file name and mode as the app's preferences, so reads here see what the activities
     * committed.
     */
    private fun prefs() = app.getSharedPreferences("AppPreference", Context.MODE_PRIVATE)

    private fun layOut(activity: Activity) = activity.window.decorView.apply {
        // Measures the whole window at exactly 720 by 1280 pixels so the RecyclerView binds the
        // rows that fit.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
    }

    /**
     * Runs main-looper tasks due within the next 100 ms of the paused looper's clock, including
     * those posted by the click just made.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

}

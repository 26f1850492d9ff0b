package com.syrano.ui

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrano.activesystems.R
import com.syrano.data.forgetDatabases
import com.syrano.ui.channel.ChannelActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubserver.ApiServer
import timber.log.Timber

/** The main screen's menu: profile, help sheets, channels; and what the main screen does at start. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = ApiServer.start(ApiServer.PORT)
    private lateinit var main: MainActivity

    @Before
    fun start() {
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
        Timber.uprootAll()
        forgetDatabases()
    }

    @Test
    fun assistanceSheetCallRowOpensTheDialer() {
        shadowOf(main).clickMenuItem(R.id.nav_assistant)
        idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("assistance_bottom_sheet") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.bottom_sheet_call).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.fromParts("tel", app.getString(R.string.assistance_number_call), null), dial.data)
    }

    @Test
    fun whoSheetButtonOpensItsLink() {
        shadowOf(main).clickMenuItem(R.id.nav_who_alert)
        idle()
        val sheet = main.supportFragmentManager.findFragmentByTag("who_bottom_sheet") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.buttonStartChat).performClick()
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("http://bit.ly/who-covid19-whatsapp", link.dataString)
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("who_bottom_sheet"))
    }

    @Test
    fun channelScreenFromTheMenuHasNoFinishButtonAndGoesBack() {
        shadowOf(main).clickMenuItem(R.id.nav_channels)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChannelActivity::class.java.name, intent.component!!.className)
        val channels = Robolectric.buildActivity(ChannelActivity::class.java, intent).setup().get()
        assertEquals(View.GONE, channels.findViewById<View>(R.id.buttonFinish).visibility)
        channels.findViewById<View>(R.id.backbtn).performClick()
        assertTrue(channels.isFinishing)
    }

    @Test
    fun startChecksForAnUpdateShowsNothingAndReportsWarnings() {
        idle()
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(ShadowToast.getLatestToast())
        assertFalse(main.isFinishing)
        Timber.d("debug line")
        Timber.w("warning line")
        val logs = FirebaseCrashlytics.getInstance().logs
        assertTrue(logs.any { it.endsWith("message:warning line") })
        assertFalse(logs.any { it.contains("debug line") })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            idle()
        }
    }
}

/*
 * Drives the main screen's menu on top of MainScreenCase, which starts MainActivity online with
 * ApiServer running. Each test picks a menu item through the shadow activity and lets the main
 * looper run. It then checks what appeared or which intent was recorded in nextStartedActivity.
 * The last test clicks nothing; it checks the start-up update check and how Timber lines reach
 * Crashlytics.
 */
package com.syrano.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.profile.viewmodel.ProfileViewModel
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.syrano.activesystems.R
import com.syrano.data.AppDatabase
import com.syrano.data.waitFor
import com.syrano.data.whileLooping
import com.syrano.ui.channel.ChannelActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import timber.log.Timber

/** The main screen's menu: profile, help sheets, channels; and what the main screen does at start. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest : MainScreenCase() {
    /**
     * Removes every planted Timber tree so this test's logging setup does not carry into the next.
     */
    @After
    fun stop() {
        Timber.uprootAll()
    }

    @Test
    fun profileShowsTheStoredProfileItsPictureAndDialsItsNumberUnlessPrivate() {
        shadowOf(main).clickMenuItem(R.id.navigation_profile)
        // The profile arrives asynchronously, so the test waits for the name; the ?. covers the
        // view not existing yet.
        waitFor { main.findViewById<TextView>(R.id.textViewProfileName)?.text.toString() == "Asha Menon" }
        main.findViewById<View>(R.id.textViewMobile).performClick()
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9876543210", dial.dataString)
        // a newly stored profile shows; its private number is not dialled
        val screen = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!
        val profile = ViewModelProvider(screen).get(ProfileViewModel::class.java).profile.value!!
        // Storing the copy through the DAO, not through the screen, shows that the screen follows
        // the stored profile.
        whileLooping { AppDatabase.getInstance(app).profileDao().insertProfile(profile.copy(name = "Asha M", contactPrivate = true)) }
        waitFor { main.findViewById<TextView>(R.id.textViewProfileName).text.toString() == "Asha M" }
        main.findViewById<View>(R.id.imageViewCall).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
        // With contactPrivate true, the call button starts nothing and shows this toast instead.
        assertEquals("Phone number is private", ShadowToast.getTextOfLatestToast())
        // the picture opens the image screen
        main.findViewById<View>(R.id.imageViewProfile).performClick()
        // Idling lets the work queued by the click finish before the back stack is read.
        idle()
        val image = main.findNavController(R.id.nav_host_fragment).currentBackStackEntry!!
        assertEquals(R.id.navigation_image, image.destination.id)
        assertEquals("Asha M", image.arguments!!.getString("title"))
        // The one image is media_base_url joined to the profile's picture path.
        assertEquals(app.getString(R.string.media_base_url) + "/profile.png", image.arguments!!.getStringArray("images")!!.single())
    }

    @Test
    fun assistanceSheetCallRowOpensTheDialer() {
        shadowOf(main).clickMenuItem(R.id.nav_assistant)
        idle()
        // The cast fails if something other than a DialogFragment holds that tag.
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
        // Opening the link dismisses the sheet; idling lets that removal finish.
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("who_bottom_sheet"))
    }

    @Test
    fun channelScreenFromTheMenuHasNoFinishButtonAndGoesBack() {
        shadowOf(main).clickMenuItem(R.id.nav_channels)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ChannelActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(ChannelActivity::class.java, intent).setup()
        val channels = screen.get()
        assertEquals(View.GONE, channels.findViewById<View>(R.id.buttonFinish).visibility)
        channels.findViewById<View>(R.id.backbtn).performClick()
        assertTrue(channels.isFinishing)
        // Destroys the separately built channel activity so it does not outlive the test.
        screen.destroy()
    }

    @Test
    fun startChecksForAnUpdateShowsNothingAndReportsWarningsAndErrors() {
        idle()
        // A count above zero shows the screen asked for update info at start; the checks that
        // follow show it offered nothing.
        assertTrue(AppUpdateManagerFactory.infoRequests > 0)
        assertNull(shadowOf(main).nextStartedActivity)
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(ShadowToast.getLatestToast())
        assertFalse(main.isFinishing)
        Timber.d("debug line")
        Timber.w("warning line")
        val error = IllegalStateException("failed")
        Timber.e(error, "error line")
        val logs = FirebaseCrashlytics.getInstance().logs
        // The warning reaches Crashlytics with a message: prefix, the debug line does not, and the
        // error's exception is recorded.
        assertTrue(logs.any { it.endsWith("message:warning line") })
        assertFalse(logs.any { it.contains("debug line") })
        assertTrue(error in FirebaseCrashlytics.getInstance().exceptions)
    }

    /**
     * Runs the main looper's tasks that are due now, without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}

/*
 * Starts the player activity with a videoId extra and checks that the text view nested first
 * inside the content view shows that same id.
 */
package com.syrano.ui.ytfullscreen

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YTPlayerActivityTest {

    @Test
    fun playsTheVideoOfTheExtra() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), YTPlayerActivity::class.java)
            .putExtra("videoId", "dQw4w9WgXcQ")
        val activity = Robolectric.buildActivity(YTPlayerActivity::class.java, intent).setup().get()
        // Runs the work posted during setup before the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val player = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("dQw4w9WgXcQ", (player.getChildAt(0) as TextView).text.toString())
    }
}

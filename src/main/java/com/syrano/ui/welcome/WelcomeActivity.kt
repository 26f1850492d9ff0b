/*
 * Shows the welcome screen. It starts full-screen and leaves full-screen once the MotionLayout
 * transition completes. It turns a fixed character range of the agreement text into a tappable
 * link. Pressing the start button opens ChannelActivity with isFirstTime set. Calls on q_2 come
 * before any view work and again after all listeners are wired.
 */
package com.syrano.ui.welcome

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.motion.widget.MotionLayout
import com.syrano.activesystems.R
import com.syrano.ui.channel.ChannelActivity
import d.i.a.b.d.n.q_2

class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        q_2.d5(this)

        // Full-screen is set before the layout is inflated and stays on only until the entry
        // animation finishes.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_welcome)

        val sharedPref: SharedPreferences =
            getSharedPreferences("AppPreference", Context.MODE_PRIVATE)

        val motionLayout = findViewById<MotionLayout>(app.res.ViewIds.motionLayout)

        motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {

            override fun onTransitionStarted(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
            ) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float,
            ) {
            }

            // This runs on every completed transition, so the flag is cleared each time; clearing
            // an already cleared flag changes nothing.
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout,
                triggerId: Int,
                positive: Boolean,
                progress: Float,
            ) {
            }
        })


        val privacyPolicyLinkTextView =
            findViewById<TextView>(app.res.ViewIds.textViewPrivacyMessage)

        // BufferType.SPANNABLE makes the TextView keep a Spannable, which lets the cast below
        // succeed and lets setSpan change the displayed text in place.
        privacyPolicyLinkTextView.setText(getString(R.string.i_agree), TextView.BufferType.SPANNABLE)

        val spans = privacyPolicyLinkTextView.text as Spannable

        // The link covers characters 70 up to, but not including, 84 of the i_agree string. If a
        // translation of that string is shorter than 84 characters, setSpan throws, so the offsets
        // must match every translation.
        spans.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    q_2.d4(this@WelcomeActivity, "https://app.example/x/privacy-policy.html")
                }
            },
            70,
            84,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView does not send taps to ClickableSpan.onClick.
        privacyPolicyLinkTextView.movementMethod = LinkMovementMethod.getInstance()

        // Set click listener for the getStartedButton
        val getStartedButton = findViewById<AppCompatButton>(app.res.ViewIds.buttonGettingStarted)

        getStartedButton.setOnClickListener {

            val intent = Intent(this@WelcomeActivity, ChannelActivity::class.java)

            intent.putExtra("isFirstTime", true)

            // The welcome activity is not finished here, so back navigation from ChannelActivity
            // returns to it.
            startActivity(intent)
        }

        q_2.c4(this)
    }
}

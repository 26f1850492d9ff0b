package com.syrano.ui

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.syrano.activesystems.R
import com.syrano.data.forgetDatabases
import com.syrano.data.goOnline
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.ApiServer
import java.net.HttpURLConnection
import java.net.URL

/**
 * A test of the main screen, started online with the stand-in server running. After each test the
 * screen is ended with its work, as on a device (a database thread held for a step that waits on
 * the main looper is let go, not left for the next test), and the databases are forgotten.
 */
abstract class MainScreenCase {
    protected val app: Application = ApplicationProvider.getApplicationContext()
    protected val server: ApiServer = ApiServer.start(ApiServer.PORT)
    protected lateinit var controller: ActivityController<MainActivity>
    protected lateinit var main: MainActivity

    /** What the app holds before the screen starts. */
    protected open fun prepare() {}

    @Before
    fun startMainScreen() {
        goOnline(app)
        // prepare runs while online but before the activity exists, so its data is there at the
        // first start.
        prepare()
        // setup drives the activity to resumed before any test sees it.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
    }

    @After
    fun endMainScreen() {
        // The activity is destroyed and the looper run first, so work waiting on the main thread
        // ends before the server and databases go.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        forgetDatabases()
    }

    protected fun destination() = main.findNavController(R.id.nav_host_fragment).currentDestination!!.id

    /** What the stand-in answers to a POST of an empty request. */
    protected fun post(path: String): String {
        val connection = URL("http://127.0.0.1:${ApiServer.PORT}/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // The body is the empty JSON object.
        connection.outputStream.use { it.write("{}".toByteArray()) }
        return connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /** Lays the screen out as a frame would, on a tall screen. */
    protected fun layout() = main.window.decorView.apply {
        // An exact 720x2560 px gives every view room to lay out without scrolling.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 2560)
    }
}

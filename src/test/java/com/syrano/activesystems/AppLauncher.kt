package com.syrano.activesystems

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.syrano.data.goOnline
import org.junit.Test
import stubserver.ApiServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app the way a user does - the MAIN/LAUNCHER activity of the manifest - inside
 * Robolectric, with the stand-in server running, then prints the view tree and saves a screenshot.
 * Not a test (surefire's default includes skip it); run it with:
 *   mvn -q test -Dtest=AppLauncher [-Dapp.click=buttonGettingStarted,linearLayoutChannel,buttonFinish]
 * Each id named in app.click is clicked in turn (the first view with that id), with a screenshot
 * after each click; when a screen starts another one, the run goes on in the new screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    /**
     * Screenshots go to the directory in app.out, or to target/run under the working directory
     * when it is unset.
     */
    private val outDir = File(System.getProperty("app.out", "target/run"))

    @Test
    fun launch() {
        val server = ApiServer.start(ApiServer.PORT)
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the device is online, on Wi-Fi
        goOnline(context)
        // The launch is resolved as the home screen would resolve it; setPackage keeps other apps'
        // launchers out, and the first match wins.
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val info = context.packageManager.queryIntentActivities(main, 0).firstOrNull()
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        // start loads the activity class by this explicit name; without a component it fails on
        // the !!.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name)
        var activity = start(main)
        report(activity, "0-launch")
        // Blank entries are dropped, such as the single "" from an unset property or a trailing
        // comma, so by default nothing is clicked.
        System.getProperty("app.click", "").split(',').filter { it.isNotBlank() }
            .forEachIndexed { i, name ->
                val id = activity.resources.getIdentifier(name.trim(), "id", activity.packageName)
                val v = activity.findViewById<View>(id) ?: error("no view with id $name")
                println("click $name -> ${v.performClick()}")
                // The click's effects, including a started activity, show only after the looper
                // has run.
                settle(activity)
                activity = follow(activity)
                report(activity, "${i + 1}-$name")
            }
        server.stop()
    }

    private fun start(intent: Intent): Activity {
        println("launching ${intent.component!!.className}")
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle(activity)
        return follow(activity)
    }

    /** The screen that the activity started, when it started one of the app's own; else the activity. */
    private fun follow(activity: Activity): Activity {
        // nextStartedActivity consumes the recorded intent, so each start is followed once.
        val next = shadowOf(activity).nextStartedActivity ?: return activity
        if (next.component?.packageName != activity.packageName) {
            println("started outside the app: $next")
            return activity
        }
        // This recurses: a screen that starts another at once is followed to the last one.
        return start(next)
    }

    /**
     * Lets the main looper and the app's background work (network, database) run for a while,
     * drawing the screen as a device would, so that animations advance.
     */
    private fun settle(activity: Activity) = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
        val root = activity.window.decorView
        // The width is 0 before the first layout, and createBitmap throws for a zero size.
        if (root.width > 0) root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    private fun report(activity: Activity, step: String) {
        val root = activity.window.decorView
        val sb = StringBuilder("view tree after $step (${activity.javaClass.simpleName}):\n")
        dump(root, 0, sb)
        print(sb)
        // This needs a laid-out decor view; createBitmap throws for a zero width or height.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        outDir.mkdirs()
        val png = File(outDir, "$step.png")
        png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${bmp.width}x${bmp.height} -> ${png.absolutePath}")
    }

    private fun dump(v: View, depth: Int, sb: StringBuilder) {
        // Hidden and gone views are left out, together with their children.
        if (v.visibility != View.VISIBLE) return
        val loc = IntArray(2).also { v.getLocationInWindow(it) }
        // Ids with no resource entry, such as generated ones, print as hex instead.
        val id = if (v.id != View.NO_ID) runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("#0x%08x".format(v.id)) else ""
        sb.append("  ".repeat(depth)).append(v.javaClass.simpleName).append(id)
            .append(" [${loc[0]},${loc[1]} ${v.width}x${v.height}]")
        if (v is TextView && v.text.isNotEmpty()) sb.append(" \"").append(v.text).append('"')
        sb.append('\n')
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1, sb)
    }
}

package com.syrano.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Puts the device on Wi-Fi: the app sends requests only over Wi-Fi, cellular or Ethernet. */
fun goOnline(context: Context) {
    val manager = context.getSystemService(ConnectivityManager::class.java)
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    // Only the active network's capabilities are replaced, now marked as Wi-Fi.
    shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, wifi)
}

/** Runs the main looper, [step] of its clock at a time, until the condition holds; the server and Room answer on other threads. */
fun waitFor(step: Duration = Duration.ZERO, condition: () -> Boolean) {
    // The limit is 30 s of wall time, not looper time.
    val end = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        // With the default zero step, idleFor runs only the tasks already due, without moving the
        // clock.
        shadowOf(Looper.getMainLooper()).idleFor(step)
    }
}

/**
 * Runs a suspending call on another thread while the main looper runs: the app's Room transactions
 * resume on the main thread, so a test that blocks it can deadlock with them.
 */
fun <T> whileLooping(block: suspend CoroutineScope.() -> T): T {
    // The call is not cancelled with any test scope; an exception it throws is held until await
    // rethrows it.
    val call = GlobalScope.async(Dispatchers.IO, block = block)
    waitFor { call.isCompleted }
    // The call has completed, so runBlocking only returns the value or rethrows its exception.
    return runBlocking { call.await() }
}

package app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.video.getYoutubeVideoId

/**
 * Empty string when this holds no YouTube address with an 11-character id.
 */
fun String.extractVideoId(): String = getYoutubeVideoId(this)

/**
 * Opens the address in the app that handles it.
 */
fun Activity.openLink(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

package app.feed.queue

import android.content.Context

/**
 * The chosen channels, comma-joined as the channel screen stores them; empty when none is chosen.
 */
val Context.channelId: String
    get() = getSharedPreferences("AppPreference", Context.MODE_PRIVATE).getString("channels_selection", "") ?: ""

/*
 * Plays one video full screen. The player view is the activity's whole content. Once the player
 * reports ready, it loads the video named by the "videoId" intent extra from its start.
 */
package com.syrano.ui.ytfullscreen

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Plays the video of the "videoId" extra on the whole screen.
 */
class YTPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val playerView = YouTubePlayerView(this)
        setContentView(playerView)
        // As a lifecycle observer the player view follows the activity's lifecycle, so it does not
        // need to be released by hand in onDestroy.
        lifecycle.addObserver(playerView)
        val videoId = intent.getStringExtra("videoId") ?: ""
        playerView.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                youTubePlayer.loadVideo(videoId, 0f)
            }
        })
    }
}

// Stand-in for the YouTube player library (not served here): the player of a YouTubePlayerView.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);
}

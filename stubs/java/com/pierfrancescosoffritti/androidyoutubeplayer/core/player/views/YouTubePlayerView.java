// Stand-in for the YouTube player library (not served here): a plain view that plays nothing; its
// player is ready once a listener is added and shows the id of the video it loads. A click on the
// view is its full-screen button.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Unlike the library's view, which loads a web player, this one plays nothing: each added listener
 * gets onReady through a post on this view's own queue, loadVideo only writes the id into a text
 * child, and entering or leaving full screen only flips a flag and tells the listeners.
 */
public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {
    private final Set<YouTubePlayerFullScreenListener> fullScreenListeners = new LinkedHashSet<>();
    private final TextView videoView;
    private boolean fullScreen;
    private final YouTubePlayer player = new YouTubePlayer() {
        @Override
        public void loadVideo(String videoId, float startSeconds) {
            videoView.setText(videoId);
        }
    };

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TextView(context);
        addView(videoView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                enterFullScreen();
            }
        });
    }

    public boolean addYouTubePlayerListener(final YouTubePlayerListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onReady(player);
            }
        });
        return true;
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public boolean removeFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.remove(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void enterFullScreen() {
        if (!fullScreen) {
            fullScreen = true;
            for (YouTubePlayerFullScreenListener listener : fullScreenListeners.toArray(new YouTubePlayerFullScreenListener[0])) {
                listener.onYouTubePlayerEnterFullScreen();
            }
        }
    }

    public void exitFullScreen() {
        if (fullScreen) {
            fullScreen = false;
            for (YouTubePlayerFullScreenListener listener : fullScreenListeners.toArray(new YouTubePlayerFullScreenListener[0])) {
                listener.onYouTubePlayerExitFullScreen();
            }
        }
    }
}

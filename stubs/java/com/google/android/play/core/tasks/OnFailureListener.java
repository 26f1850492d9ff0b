// Stand-in for Play Core (not served here): failure listener of its tasks.
package com.google.android.play.core.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}

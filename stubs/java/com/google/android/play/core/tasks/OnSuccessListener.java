// Stand-in for Play Core (not served here): success listener of its tasks.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}

package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.image.request.ImageRequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * What Glide's annotation processor writes: every request manager Glide creates is the app's
 * {@link ImageRequestManager}.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // Glide.with(...) therefore returns an ImageRequestManager, and callers may cast its result to
    // that type.
    return new ImageRequestManager(glide, lifecycle, treeNode, context);
  }
}

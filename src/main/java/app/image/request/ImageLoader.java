/*
 * Shows an image from a URI string in an ImageView through Glide, with a spinning progress ring as
 * the placeholder while it loads. loadImage gets the view's ImageRequestManager and asks it for a
 * Drawable ImageRequestBuilder. It sets the model, crossfade, placeholder, size and listener on
 * that one builder, then calls into last to start the load.
 */
package app.image.request;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.syrano.utils.image.SyranoXGlideModule;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * Utility class to load images.
 */

public final class ImageLoader {

    /**
     * Load an image on the view using Glide.
     *
     * @param uri The link of the image.
     */
    public static void loadImage(@NonNull final ImageView imageView, String uri) {
        // Progress spinner shown as placeholder: stroke width, center radius and a blue color scheme.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(imageView.getContext());
        circularProgressDrawable.setStrokeWidth(5.0F);
        circularProgressDrawable.setCenterRadius(30.0F);
        int[] colors = {Color.BLUE};
        circularProgressDrawable.setColorSchemeColors(colors);
        // start() begins the spinning animation; without it the placeholder would show a still
        // ring.
        circularProgressDrawable.start();

        // Resolve the request manager for the fragment or activity hosting the view.
        ImageRequestManager requestManager = (ImageRequestManager) Glide.with(imageView);

        // ImageRequestManager.asDrawable returns the ImageRequestBuilder made by its
        // as(Drawable.class), which is what makes this cast hold.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) requestManager.asDrawable();
        imageRequestBuilder.load(uri);
        imageRequestBuilder.transition(new DrawableTransitionOptions().crossFade(SyranoXGlideModule.crossFadeOptions));
        // Integer.MIN_VALUE for both sides equals Glide's Target.SIZE_ORIGINAL, so the image is
        // decoded at its source size instead of the ImageView's measured size.
        RequestBuilder request = imageRequestBuilder.placeholder(circularProgressDrawable)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE);

        // Both callbacks return false, which under Glide's listener contract lets the target go on
        // to show the image or the error as usual.
        RequestListener listener = new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
                return false;
            }
        };
        request.listener(listener);
        request.into(imageView);
    }
}

/*
 * Subclass of Glide's RequestOptions whose fluent setters keep the ImageOptions type, so a chain
 * such as new ImageOptions().override(100).priority(...) can be stored as ImageOptions without
 * casts at the call site. Each override calls the superclass method and casts its result back; the
 * cast holds because that result is this object or a clone of it.
 * ImageRequestManager.setRequestOptions relies on this class to wrap any plain RequestOptions it
 * receives.
 */
package app.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Options to use when glide load an image.
 */

public final class ImageOptions extends RequestOptions implements Cloneable {

    /**
     * super.clone keeps the runtime class, so the copy is still an ImageOptions and the cast
     * holds.
     */
    @Override
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @Override
    public ImageOptions skipMemoryCache(boolean flag) {
        return (ImageOptions) super.skipMemoryCache(flag);
    }

    @Override
    public ImageOptions useAnimationPool(boolean flag) {
        return (ImageOptions) super.useAnimationPool(flag);
    }

    @Override
    public ImageOptions encodeQuality(int quality) {
        return (ImageOptions) super.encodeQuality(quality);
    }

    @Override
    public ImageOptions error(int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @Override
    public ImageOptions encodeFormat(Bitmap.CompressFormat format) {
        return (ImageOptions) super.encodeFormat(format);
    }

    @Override
    public ImageOptions downsample(DownsampleStrategy strategy) {
        return (ImageOptions) super.downsample(strategy);
    }

    @Override
    public ImageOptions diskCacheStrategy(DiskCacheStrategy cacheStrategy) {
        return (ImageOptions) super.diskCacheStrategy(cacheStrategy);
    }

    @Override
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    /**
     * Square size; override(n) is the same as override(n, n), e.g. override(100) gives 100 x 100.
     */
    @Override
    public ImageOptions override(int width) {
        // Routed through this class's two-argument override, so the result is already an
        // ImageOptions and no cast is written here.
        return override(width, width);
    }

    @Override
    public ImageOptions priority(Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    @Override
    public ImageOptions placeholder(int placeholderId) {
        return (ImageOptions) super.placeholder(placeholderId);
    }

    @Override
    public ImageOptions placeholder(Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override
    public ImageOptions set(@NonNull Option option, @NonNull Object value) {
        return (ImageOptions) super.set(option, value);
    }

    @Override
    public ImageOptions optionalCenterCrop() {
        return (ImageOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageOptions optionalFitCenter() {
        return (ImageOptions) super.optionalFitCenter();
    }

    @Override
    public ImageOptions optionalCenterInside() {
        return (ImageOptions) super.optionalCenterInside();
    }

    @Override
    public ImageOptions signature(@NonNull Key signature) {
        return (ImageOptions) super.signature(signature);
    }

    /**
     * After autoClone, Glide makes later setters act on a copy, so chains must use the returned
     * object instead of relying on this one changing.
     */
    @Override
    public ImageOptions autoClone() {
        return (ImageOptions) super.autoClone();
    }

    @Override
    public ImageOptions format(@NonNull DecodeFormat decodeFormat) {
        return (ImageOptions) super.format(decodeFormat);
    }

    @Override
    public ImageOptions decode(@NonNull Class<?> type) {
        return (ImageOptions) super.decode(type);
    }

    @Override
    public ImageOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (ImageOptions) super.apply(options);
    }

    /**
     * Same effect as apply under a method name that is not an override;
     * ImageRequestManager.setRequestOptions calls it to copy the options set on a plain
     * RequestOptions into a new ImageOptions.
     */
    public ImageOptions applyRequestOptions(BaseRequestOptions<?> options) {
        return (ImageOptions) super.apply(options);
    }

    /**
     * Locks these options against further changes and returns this.
     */
    @Override
    public ImageOptions lock() {
        // The superclass result is dropped and this is returned directly, which avoids a cast; to
        // change locked options, clone them first.
        super.lock();
        return this;
    }
}

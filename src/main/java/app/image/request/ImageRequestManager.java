/*
 * Glide RequestManager that makes each typed request through as, which builds an
 * ImageRequestBuilder, so asDrawable, asBitmap and load(String) all hand out that builder type.
 * setRequestOptions converts incoming default options into ImageOptions before storing them.
 */
package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * A request manager that creates {@link ImageRequestBuilder} requests.
 */
public class ImageRequestManager extends RequestManager {

    public ImageRequestManager(@NonNull Glide glide,
                               @NonNull Lifecycle treeNode,
                               @NonNull RequestManagerTreeNode requestTracker,
                               @NonNull Context context) {
        super(glide, treeNode, requestTracker, context);
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public RequestBuilder as(@NonNull Class resourceClass) {
        // glide and context are the fields inherited from RequestManager; a new builder is made on
        // every call and none is cached.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    @NonNull
    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) as(Drawable.class);
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    @NonNull
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // Bitmap requests get the manager's bitmap decode options applied before being returned.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable String string) {
        // Example: load("a.png") runs as(Drawable.class), giving an ImageRequestBuilder<Drawable>,
        // then sets "a.png" on it through its String load.
        return asDrawable().load(string);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions RequestOptions) {
        // Only plain options are copied; an ImageOptions is stored as given, so the stored value
        // is an ImageOptions either way.
        if (!(RequestOptions instanceof ImageOptions)) {
            RequestOptions = new ImageOptions().applyRequestOptions(RequestOptions);
        }

        super.setRequestOptions(RequestOptions);
    }
}

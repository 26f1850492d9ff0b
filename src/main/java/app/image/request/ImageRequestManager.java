package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.g.a.j;
import d.g.a.k;
import d.g.a.q.h;
import d.g.a.q.m;
import d.g.a.t.f;

/**
 * A request manager that creates {@link ImageRequestBuilder} requests.
 */
public class ImageRequestManager extends k {

    /**
     * Request manager whose builders are always ImageRequestBuilder instances.
     */
    public ImageRequestManager(@NonNull d.g.a.c glide,
                               @NonNull h treeNode,
                               @NonNull m requestTracker,
                               @NonNull Context context) {
        super(glide, treeNode, requestTracker, context);
    }

    @SuppressWarnings("RedundantCast")
    @Override
    public j d(@NonNull Class resourceClass) {
        // Every typed request (Drawable, Bitmap and others) is created here, so the custom builder
        // is used for all of them.
        return new ImageRequestBuilder<>(f, this, resourceClass, g_3);
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    @NonNull
    @Override
    public j k() {
        return (ImageRequestBuilder<Drawable>) d(Drawable.class);
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    @NonNull
    @Override
    public ImageRequestBuilder<Bitmap> j() {
        // Bitmap requests get the class's shared options k.q applied before being returned.
        return (ImageRequestBuilder<Bitmap>) d(Bitmap.class).J_2(k.q);
    }

    @NonNull
    @Override
    public j n(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) k().Q(string);
    }

    /**
     * Options that are not ImageOptions are copied into a new ImageOptions first, so the stored
     * options always have this type.
     */
    @Override
    public void q(@NonNull f RequestOptions) {
        if (!(RequestOptions instanceof ImageOptions)) {
            RequestOptions = new ImageOptions().applyRequestOptions(RequestOptions);
        }

        super.q(RequestOptions);
    }
}

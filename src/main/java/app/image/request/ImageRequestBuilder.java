package app.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import d.g.a.g;
import d.g.a.j;
import d.g.a.p.m;
import d.g.a.p.n;
import d.g.a.p.u.k;
import d.g.a.p.w.c.l;
import d.g.a.t.e;

/**
 * A builder to create a custom glide request.
 *
 * @param <TranscodeType> image type.
 */

public class ImageRequestBuilder<TranscodeType> extends j<TranscodeType> implements Cloneable {
    /**
     * Unchecked generics come from the superclass constructor; this class only narrows return
     * types.
     */
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder(@NonNull d.g.a.c glide,
                               @NonNull d.g.a.k requestManager,
                               @NonNull Class<TranscodeType> transcodeClass,
                               @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Overrides cast super results back to ImageRequestBuilder so call chains keep this builder
     * type.
     */
    @Override
    public d.g.a.t.a C(n option, Object value) {
        return (ImageRequestBuilder) super.C(option, value);
    }

    @Override
    public d.g.a.t.a D(m strategy) {
        return (ImageRequestBuilder) super.D(strategy);
    }

    @Override
    public d.g.a.t.a E(boolean flag) {
        return (ImageRequestBuilder) super.E(flag);
    }

    @Override
    public d.g.a.t.a H(boolean flag) {
        return (ImageRequestBuilder) super.H(flag);
    }

    @Override
    public j I(e listener) {
        super.I(listener);
        return this;
    }

    @Override
    public j J_2(d.g.a.t.a options) {
        return (ImageRequestBuilder) super.J_2(options);
    }

    /**
     * P, Q and load all store the model in K and set N to mark the model as set.
     */
    @Override
    public j P(Object model) {
        K = model;
        N = true;
        return this;
    }

    @Override
    public j Q(String url) {
        K = url;
        N = true;
        return this;
    }

    public ImageRequestBuilder<TranscodeType> load(String url) {
        K = url;
        N = true;
        return this;
    }

    /**
     * Routed through J_2, the request-level apply, instead of the base options b, so options merge
     * into this request.
     */
    @Override
    public d.g.a.t.a b(d.g.a.t.a options) {
        return (ImageRequestBuilder) super.J_2(options);
    }

    @Override
    public d.g.a.t.a e(Class type) {
        return (ImageRequestBuilder) super.e(type);
    }

    @Override
    public d.g.a.t.a g(k cacheStrategy) {
        return (ImageRequestBuilder) super.g(cacheStrategy);
    }

    @Override
    public d.g.a.t.a i(l strategy) {
        return (ImageRequestBuilder) super.i(strategy);
    }

    @Override
    public d.g.a.t.a j(Bitmap.CompressFormat format) {
        return (ImageRequestBuilder) super.j(format);
    }

    @Override
    public d.g.a.t.a k(int timeout) {
        return (ImageRequestBuilder) super.k(timeout);
    }

    @Override
    public d.g.a.t.a l(int value) {
        return (ImageRequestBuilder) super.l(value);
    }

    @Override
    public d.g.a.t.a m(d.g.a.p.b decodeFormat) {
        return (ImageRequestBuilder) super.m(decodeFormat);
    }

    @Override
    public d.g.a.t.a q() {
        return (ImageRequestBuilder) super.q();
    }

    @Override
    public d.g.a.t.a s() {
        return (ImageRequestBuilder) super.s();
    }

    @Override
    public d.g.a.t.a t() {
        return (ImageRequestBuilder) super.t();
    }

    /**
     * Square override: v(n) becomes w(n, n).
     */
    @Override
    public d.g.a.t.a v(int width) {
        return (ImageRequestBuilder) super.w(width, width);
    }

    @Override
    public d.g.a.t.a w(int width, int height) {
        return (ImageRequestBuilder) super.w(width, height);
    }

    @Override
    public d.g.a.t.a x(int placeholderId) {
        return (ImageRequestBuilder) super.x(placeholderId);
    }

    @Override
    public d.g.a.t.a z(g priority) {
        return (ImageRequestBuilder) super.z(priority);
    }

    @Override
    @SuppressWarnings("unchecked")
    public ImageRequestBuilder<TranscodeType> clone() {
        return (ImageRequestBuilder<TranscodeType>) super.clone();
    }

    @NonNull
    @Override
    public ImageRequestBuilder<TranscodeType> y(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<TranscodeType>) super.y(drawable);
    }

    /**
     * Copy path goes through clone so the result stays an ImageRequestBuilder.
     */
    @Override
    public d.g.a.t.a d_6() {
        return clone();
    }
}

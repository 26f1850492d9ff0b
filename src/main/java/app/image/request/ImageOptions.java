package app.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import d.g.a.g;
import d.g.a.p.m;
import d.g.a.p.n;
import d.g.a.p.u.k;
import d.g.a.p.w.c.l;
import d.g.a.t.f;

/**
 * Options to use when glide load an image.
 */

public final class ImageOptions extends f implements Cloneable {

    /**
     * Every override casts the result of super to ImageOptions, so chained calls keep returning
     * this subclass.
     */
    @Override
    public d.g.a.t.a d_6() {
        return (ImageOptions) super.d_6();
    }

    @Override
    public d.g.a.t.a E(boolean flag) {
        return (ImageOptions) super.E(flag);
    }

    @Override
    public d.g.a.t.a H(boolean flag) {
        return (ImageOptions) super.H(flag);
    }

    @Override
    public d.g.a.t.a k(int timeout) {
        return (ImageOptions) super.k(timeout);
    }

    @Override
    public d.g.a.t.a l(int value) {
        return (ImageOptions) super.l(value);
    }

    @Override
    public d.g.a.t.a j(Bitmap.CompressFormat format) {
        return (ImageOptions) super.j(format);
    }

    @Override
    public d.g.a.t.a i(l strategy) {
        return (ImageOptions) super.i(strategy);
    }

    @Override
    public d.g.a.t.a g(k cacheStrategy) {
        return (ImageOptions) super.g(cacheStrategy);
    }

    @Override
    public d.g.a.t.a w(int width, int height) {
        return (ImageOptions) super.w(width, height);
    }

    /**
     * Square size; v(n) is the same as w(n, n), e.g. v(100) gives 100 x 100.
     */
    @Override
    public d.g.a.t.a v(int width) {
        return (ImageOptions) w(width, width);
    }

    @Override
    public d.g.a.t.a z(g priority) {
        return (ImageOptions) super.z(priority);
    }

    @Override
    public d.g.a.t.a x(int placeholderId) {
        return (ImageOptions) super.x(placeholderId);
    }

    @Override
    public d.g.a.t.a y(Drawable drawable) {
        return (ImageOptions) super.y(drawable);
    }

    @Override
    public d.g.a.t.a C(@NonNull n option, @NonNull Object value) {
        return (ImageOptions) super.C(option, value);
    }

    @Override
    public d.g.a.t.a q() {
        return (ImageOptions) super.q();
    }

    @Override
    public d.g.a.t.a t() {
        return (ImageOptions) super.t();
    }

    @Override
    public d.g.a.t.a s() {
        return (ImageOptions) super.s();
    }

    @Override
    public d.g.a.t.a D(@NonNull m strategy) {
        return (ImageOptions) super.D(strategy);
    }

    @Override
    public d.g.a.t.a c() {
        return (ImageOptions) super.c();
    }

    @Override
    public d.g.a.t.a m(@NonNull d.g.a.p.b decodeFormat) {
        return (ImageOptions) super.m(decodeFormat);
    }

    @Override
    public d.g.a.t.a e(@NonNull Class type) {
        return (ImageOptions) super.e(type);
    }

    @Override
    public d.g.a.t.a b(@NonNull d.g.a.t.a options) {
        return (ImageOptions) super.b(options);
    }

    /**
     * Copies the given options into this instance, letting a plain options object be turned into
     * an ImageOptions.
     */
    public ImageOptions applyRequestOptions(d.g.a.t.a<?> options) {
        return (ImageOptions) super.b(options);
    }

    /**
     * Sets y directly and returns this without calling super, so none of super's other work for
     * this call is done.
     */
    @Override
    public d.g.a.t.a p() {
        y = true;
        return this;
    }

    /**
     * Clone uses d_6, so both paths give the same copy.
     */
    @Override
    public Object clone() {
        return (ImageOptions) super.d_6();
    }
}

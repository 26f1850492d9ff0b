package app.share;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds nothing; the constructor only checks that the reference is non-null.
 */
public final class WeakHolder<T> {

    public WeakHolder(WeakReference<T> weakRef) {
        Intrinsics.checkParameterIsNotNull(weakRef, "weakRef");
    }
}

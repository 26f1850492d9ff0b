package app.share;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the weak reference to the receiver of the background work.
 */
public final class WeakHolder<T> {
    public final WeakReference<T> weakRef;

    public WeakHolder(WeakReference<T> weakRef) {
        Intrinsics.checkParameterIsNotNull(weakRef, "weakRef");
        this.weakRef = weakRef;
    }
}

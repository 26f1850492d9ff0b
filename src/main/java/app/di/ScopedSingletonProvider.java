package app.di;

import di.api.ValueProvider;

/**
 * A {@link ValueProvider} decorator that forces it to behave like a singleton within a given scope.
 */
public final class ScopedSingletonProvider implements ValueProvider {

    /**
     * Sentinel that marks "not computed yet"; null cannot serve this role because the delegate may
     * legitimately return null.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider delegate;
    public volatile Object instance = UNINITIALIZED;

    public ScopedSingletonProvider(ValueProvider delegate) {
        this.delegate = delegate;
    }

    /**
     * Wraps specified provider adding to it singleton behavior in a scope.
     *
     * @param originalProvider Original provider to wrap.
     * @param <P> Provider type.
     * @param <T> Provide type.
     * @return New scoped provider.
     */
    public static  <P extends ValueProvider<T>, T> ValueProvider<T> wrap(P originalProvider) {
        // Wrapping an already scoped provider returns it as is, so double wrapping never adds a
        // second cache.
        if (originalProvider instanceof ScopedSingletonProvider) {
            return originalProvider;
        }

        return new ScopedSingletonProvider(originalProvider);
    }

    /**
     * @return An object that was first retrieved from delegate provider in the current scope.
     */
    @Override
    public Object get() {
        // Double-checked locking: the volatile read skips the lock once a value is cached, and the
        // second read under the lock stops two threads from both calling the delegate.
        Object value = instance;
        if (value == UNINITIALIZED) {
            synchronized (this) {
                value = instance;
                if (value == UNINITIALIZED) {
                    // The cache is read after the delegate runs, so a reentrant call is caught.
                    Object result = delegate.get();
                    instance = value = checkRecursiveResult(instance, result);
                    // The delegate is dropped after first use so it can be collected; it is never
                    // called again.
                    delegate = null;
                }
            }
        }

        return value;
    }

    public static Object checkRecursiveResult(Object previous, Object newInstance) {
        // Throws only when a value was already cached and the new one differs, which a reentrant
        // call through a cycle would cause.
        if (previous != UNINITIALIZED && previous != newInstance) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning " +
                            "different results: " + previous + " & " + newInstance +
                            ". This is likely due to a circular dependency."
            );
        }

        return newInstance;
    }

}

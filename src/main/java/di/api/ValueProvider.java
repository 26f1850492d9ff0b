package di.api;

/**
 * Hands out a value of type T each time it is asked.
 */
public interface ValueProvider<T> {
    /**
     * Whether each call builds a new value or returns one already built depends on the
     * implementation.
     */
    T get();
}

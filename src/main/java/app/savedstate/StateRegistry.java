package app.savedstate;

import android.os.Bundle;

import app.util.collection.IterationSafeMap;

/**
 * The state restored for a component and the providers that save its state again.
 */
public final class StateRegistry {
    public boolean restored;
    public Bundle restoredState;
    /**
     * Set and cleared by SavedStateRegistry$1 as the owner starts and stops.
     */
    public boolean allowingSavingState;
    public final IterationSafeMap<String, StateProvider> providers = new IterationSafeMap<>();

    public interface StateProvider {
        Bundle saveState();
    }
}

/*
 * Restores and saves a component's state Bundle for its StateRegistry, tied to the owner's
 * lifecycle. performRestore must run while the lifecycle is still INITIALIZED and only once per
 * registry. It attaches a Recreator and a SavedStateRegistry$1 observer and keeps the nested
 * Bundle stored under the registry key. performSave writes under that same key, so a Bundle it
 * fills can be handed back to performRestore.
 */
package app.savedstate;

import android.os.Bundle;




import java.util.Map;

import app.lifecycle.ComponentLifecycle;
import app.lifecycle.ComponentLifecycleRegistry;
import app.util.collection.IterationSafeMap;

public final class SavedStateController {
    public final SavedStateOwner controller;
    public final StateRegistry registry;

    public SavedStateController(SavedStateOwner controller) {
        this.controller = controller;
        this.registry = new StateRegistry();
    }


    public void performRestore(Bundle savedState) {
        final ComponentLifecycle lifecycle = controller.getLifecycle();
        // The lifecycle is cast to ComponentLifecycleRegistry to read its state, so any other
        // lifecycle implementation fails here with ClassCastException.
        if (((ComponentLifecycleRegistry) lifecycle).state != ComponentLifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must "
                    + "be created only during owner's initialization stage");
        }
        lifecycle.addObserver(new Recreator(controller));
        if (registry.restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null savedState leaves restoredState as it was.
        if (savedState != null) {
            registry.restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.addObserver(new SavedStateRegistry$1(registry));
        // Set only after both observers are attached, so a later call made while still INITIALIZED
        // fails the restored check.
        registry.restored = true;
    }


    /**
     * Saves the state that was restored but was not yet consumed, together with
     * the state of every registered provider.
     */
    @SuppressWarnings("WeakerAccess")
    public void performSave(Bundle outBundle) {
        Bundle components = new Bundle();
        Bundle restoredState = registry.restoredState;
        if (restoredState != null) {
            components.putAll(restoredState);
        }
        // Provider bundles are put after the restored entries, so a provider replaces any restored
        // entry that has the same key.
        IterationSafeMap.AddingIterator iterator = registry.providers.additionsIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((StateRegistry.StateProvider) entry.getValue()).saveState());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}

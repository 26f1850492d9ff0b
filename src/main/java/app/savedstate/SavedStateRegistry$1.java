package app.savedstate;

import app.lifecycle.ComponentLifecycle;

/**
 * Allows saving state while the owner is started, and not after it stops.
 */
public final class SavedStateRegistry$1 implements ComponentLifecycle.Observer {
    public final StateRegistry registry;

    public SavedStateRegistry$1(StateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onStateChanged(ComponentLifecycle.State state) {
        // STARTED turns saving on, and CREATED, reached again when the owner stops, turns it off.
        // Other states leave the flag as it is.
        if (state == ComponentLifecycle.State.STARTED) {
            registry.allowingSavingState = true;
        } else if (state == ComponentLifecycle.State.CREATED) {
            registry.allowingSavingState = false;
        }
    }
}

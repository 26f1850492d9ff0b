package app.savedstate;

import app.lifecycle.ComponentLifecycle;

/**
 * Follows the owner's lifecycle for SavedStateController; no class of the app asks to be
 * recreated, so there is nothing to rebuild when the owner is created.
 */
public final class Recreator implements ComponentLifecycle.Observer {
    public final SavedStateOwner owner;

    public Recreator(SavedStateOwner owner) {
        this.owner = owner;
    }

    /**
     * Does nothing in any state. It is only registered on the owner's lifecycle.
     */
    @Override
    public void onStateChanged(ComponentLifecycle.State state) {
    }
}

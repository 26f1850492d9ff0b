/*
 * A lifecycle host that also exposes a StateRegistry for saved state.
 */
package app.savedstate;

import app.lifecycle.LifecycleHost;

public interface SavedStateOwner extends LifecycleHost {
        StateRegistry getSavedStateRegistry();
}

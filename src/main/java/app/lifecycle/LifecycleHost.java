package app.lifecycle;

/**
 * Anything that has a component lifecycle.
 */
public interface LifecycleHost {
    /**
     * Returns the lifecycle that observers are added to.
     */
    ComponentLifecycle getLifecycle();
}

package app.lifecycle;

/**
 * A lifecycle that observers follow through its states.
 */
public abstract class ComponentLifecycle {

    public abstract void addObserver(Observer observer);

    /**
     * Declared from lowest to highest, so compareTo gives "at least this state" checks.
     */
    public enum State {
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    /**
     * Told each state the lifecycle moves to.
     */
    public interface Observer {
        void onStateChanged(State state);
    }
}

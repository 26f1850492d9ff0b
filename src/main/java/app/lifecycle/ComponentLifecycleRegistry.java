package app.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * A lifecycle that keeps its current state and its observers.
 */
public class ComponentLifecycleRegistry extends ComponentLifecycle {
    public State state = State.INITIALIZED;
    private final List<Observer> observers = new ArrayList<>();

    @Override
    public void addObserver(Observer observer) {
        // Only stores the observer. It is not told the current state, and adding it twice
        // registers it twice.
        observers.add(observer);
    }
}

package app.core.callback;

/**
 * Receives the navigation commands that a RouteCommand dispatches.
 */
public interface RouteCallback {
}

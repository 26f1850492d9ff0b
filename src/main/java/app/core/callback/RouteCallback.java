package app.core.callback;

/**
 * What a RouteCommand is dispatched to; the commands call no member of it.
 */
public interface RouteCallback {
}

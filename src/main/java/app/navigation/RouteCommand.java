/*
 * Base for navigation commands that carry a fixed priority and flags and dispatch themselves to a
 * RouteCallback.
 */
package app.navigation;

import app.core.callback.RouteCallback;

public abstract class RouteCommand {

	public final int priority;
	public final int flags;

	public RouteCommand( int priority, int flags) {
		this.priority = priority;
		this.flags = flags;
	}

	public abstract void dispatch(RouteCallback callback);
}

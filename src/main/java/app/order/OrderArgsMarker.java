/*
 * An empty class with no fields or methods.
 */
package app.order;

public class OrderArgsMarker {
}

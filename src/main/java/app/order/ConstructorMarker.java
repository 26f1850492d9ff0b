package app.order;

/** Marker type taken by the order details directions constructor. */
public class ConstructorMarker {
}

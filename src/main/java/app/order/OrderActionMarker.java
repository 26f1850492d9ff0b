package app.order;

/** Marker type taken by the order-to-payment directions constructor. */
public class OrderActionMarker {
}

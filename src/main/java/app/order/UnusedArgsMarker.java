package app.order;

/** Marker type taken by the order finish directions constructor. */
public class UnusedArgsMarker {
}

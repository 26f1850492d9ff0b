package app.home;

/**
 * Empty marker type taken by the {@link HomeToOrderDirections} constructor.
 */
public class NavArgsMarker {
}

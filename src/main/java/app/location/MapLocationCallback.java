/*
 * Receives location updates and shows the first reported position on the activity's map. For each
 * non-null result it records that position as the activity's selected location. It then clears the
 * map, adds one marker whose title the activity resolves, and animates the camera using the value
 * q_2.a4 returns for the position and 12.0F. Availability changes are ignored.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.syrano.ui.map.MapsActivity;

import d.i.a.b.d.n.q_2;

public final class MapLocationCallback extends LocationCallback {
    public final MapsActivity mapsActivity;

    @Override
    public void onLocationResult(LocationResult result) {
        // A null result leaves the map and selected location unchanged.
        if (result != null) {

            // Only the first location is used, even when the result holds several.
            Location location = result.getLocations().get(0);
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            LatLng myPlace = new LatLng(lat, lng);

            MarkerOptions markerOptions = new MarkerOptions().position(myPlace);
            // Reassigned because the activity helper returns the options to use for the marker.
            markerOptions = MapsActivity.resolveMarkerTitle(this.mapsActivity, markerOptions);
            mapsActivity.setSelectedLocation(myPlace);
            // Clearing first leaves exactly one marker, for the newest position.
            MapsActivity.getMap(mapsActivity).clear();
            MapsActivity.getMap(mapsActivity).addMarker(markerOptions);
            MapsActivity.getMap(mapsActivity).animateCamera(q_2.a4(myPlace, 12.0F));
        }
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    public MapLocationCallback(MapsActivity activity) {
        super();
        this.mapsActivity = activity;
    }
}

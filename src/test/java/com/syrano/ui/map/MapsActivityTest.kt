/*
 * Checks MapsActivity as a location picker. A supplied "lat"/"lon" point becomes the single marker
 * and the camera target, a map tap replaces that marker, and btnSelectLoc returns RESULT_OK with
 * "latitude" and "longitude" extras and then finishes. With no point and no location permission,
 * nothing is marked and the button leaves the screen open. With ACCESS_FINE_LOCATION granted, the
 * last known fix is marked at once; otherwise the first update is marked and later updates are
 * ignored. Each check reads the map through MapsActivity.getMap.
 */
package com.syrano.ui.map

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.maps.model.LatLng
import com.syrano.activesystems.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapsActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun launch(intent: Intent = Intent(context, MapsActivity::class.java)): MapsActivity {
        val activity = Robolectric.buildActivity(MapsActivity::class.java, intent).setup().get()
        // Runs work posted while the activity started, so the map and its markers are in place
        // before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Each fix carries its own time; the third test passes 1000 and then 2000, so the second fix
     * is the newer one.
     */
    private fun gps(lat: Double, lon: Double, time: Long) =
        Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; this.time = time }

    @Test
    fun suppliedPointIsShownAndATapChangesThePickedLocation() {
        val activity = launch(Intent(context, MapsActivity::class.java).putExtra("lat", 12.9).putExtra("lon", 77.6))
        val map = MapsActivity.getMap(activity)
        assertEquals(listOf(LatLng(12.9, 77.6)), map.markers.map { it.position })
        assertEquals(LatLng(12.9, 77.6), map.cameraPosition.target)
        // The supplied point is shown at zoom 12.
        assertEquals(12f, map.cameraPosition.zoom)

        map.click(LatLng(13.1, 77.2))
        // The tap replaces the marker instead of adding a second one.
        assertEquals(listOf(LatLng(13.1, 77.2)), map.markers.map { it.position })
        activity.findViewById<Button>(R.id.btnSelectLoc).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A delta of 0.0 requires exactly the tapped value.
        assertEquals(13.1, shadowOf(activity).resultIntent.getDoubleExtra("latitude", 0.0), 0.0)
        assertEquals(77.2, shadowOf(activity).resultIntent.getDoubleExtra("longitude", 0.0), 0.0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutPointOrPermissionNothingIsPickedAndTheScreenStays() {
        val activity = launch()
        assertTrue(MapsActivity.getMap(activity).markers.isEmpty())
        activity.findViewById<Button>(R.id.btnSelectLoc).performClick()
        // With no marker the button does nothing and the screen stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun deviceLocationIsPickedFromTheLastFixOrTheNextUpdate() {
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // no fix yet: the screen waits for one update, then stops listening
        val waiting = launch()
        // Once the permission is held the map's my-location layer is on, yet nothing is marked
        // until a fix arrives.
        assertTrue(MapsActivity.getMap(waiting).isMyLocationEnabled)
        assertTrue(MapsActivity.getMap(waiting).markers.isEmpty())
        shadowOf(locationManager).simulateLocation(gps(10.5, 76.2, 1000))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(LatLng(10.5, 76.2)), MapsActivity.getMap(waiting).markers.map { it.position })
        shadowOf(locationManager).simulateLocation(gps(11.0, 75.0, 2000))
        shadowOf(Looper.getMainLooper()).idle()
        // The second update does not move the marker, so the screen stopped listening after the
        // first one.
        assertEquals(listOf(LatLng(10.5, 76.2)), MapsActivity.getMap(waiting).markers.map { it.position })

        // with a last fix it is used at once
        val activity = launch()
        // A fresh launch finds the 11.0, 75.0 fix, the latest one simulated, as the last known
        // location and marks it immediately.
        assertEquals(listOf(LatLng(11.0, 75.0)), MapsActivity.getMap(activity).markers.map { it.position })
        activity.findViewById<Button>(R.id.btnSelectLoc).performClick()
        assertEquals(11.0, shadowOf(activity).resultIntent.getDoubleExtra("latitude", 0.0), 0.0)
    }
}

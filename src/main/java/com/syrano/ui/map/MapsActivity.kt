/*
 * Lets the user pick a point on a map and hands it back to the calling activity. onCreate loads
 * the map fragment asynchronously, and every map action waits for onMapReady. After that, a tap or
 * the incoming "lat"/"lon" extras place a single marker. Without those extras, setupMap asks for
 * fine location permission and then tries to centre on the device's position. Markers get an
 * address title from getMarkerwithTitle, and the tap, extras and last-location paths store the
 * point in selectedLocation, which the select button returns as "latitude"/"longitude" with
 * RESULT_OK.
 */
package com.syrano.ui.map

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.os.RemoteException
import android.widget.Toast

import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.syrano.activesystems.R

import app.location.MapLocationCallback

import timber.log.Timber

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.io.IOException

import kotlinx.android.synthetic.main.activity_maps.*



class MapsActivity : AppCompatActivity(), OnMapReadyCallback {

    // Assigned only in onMapReady, so any use before the map is ready throws.
    private lateinit var mMap: GoogleMap

    // Left uninitialized until a point is chosen; the select button checks isInitialized instead
    // of reading a default.
    lateinit var selectedLocation: LatLng


    // Assigned only by startLocationUpdates, which is why onPause checks isInitialized before
    // removing it.
    lateinit var locationCallback: LocationCallback

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_maps)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // Registers this activity for the map-ready callback
        mapFragment.getMapAsync(this)
        btnSelectLoc.setOnClickListener {
            // With no point chosen yet, the activity stays open and only shows a toast, so no
            // empty result reaches the caller.
            if (::selectedLocation.isInitialized) {
                val resultIntent = Intent()
                // The result uses the keys "latitude"/"longitude", which differ from the
                // "lat"/"lon" keys read in onMapReady.
                resultIntent.putExtra("latitude", selectedLocation.latitude)
                resultIntent.putExtra("longitude", selectedLocation.longitude)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                Toast.makeText(this, "Location not selected", Toast.LENGTH_SHORT).show()
            }

        }

    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val mapClickListener = GoogleMap.OnMapClickListener { latLng ->
            mMap.clear()
            val markerOptions = MarkerOptions().position(latLng)
            val markerWithTitle = getMarkerwithTitle(markerOptions)
            mMap.addMarker(markerWithTitle)
            selectedLocation = latLng
        }
        googleMap.setOnMapClickListener(mapClickListener)
        // A missing extra defaults to 0.0, so the next check treats a zero coordinate the same as
        // no coordinate.
        val lat = intent.getDoubleExtra("lat", 0.0)
        val lon = intent.getDoubleExtra("lon", 0.0)

        // Both values must be nonzero. For example, lat 48.8 with lon 0.0 skips the preset marker
        // and falls through to setupMap.
        if (lat != 0.0 && lon != 0.0) {
            mMap.clear()
            val markerOptions = MarkerOptions().position(LatLng(lat, lon))
            val markerWithTitle = getMarkerwithTitle(markerOptions)
            mMap.addMarker(markerWithTitle)
            selectedLocation = LatLng(lat, lon)
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lon), 12f))
        } else {
            setupMap()
        }

    }

    private fun setupMap() {

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request code 123 must match the case in onRequestPermissionsResult, which calls
            // setupMap again once the permission is granted.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                123
            )
            return
        }
        // Map delegate calls wrap remote failures in a runtime exception
        mMap.isMyLocationEnabled = true

        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Works in stages: availability, then last known location, then a one-shot update request
        // as fallback. The toast appears only when the availability task fails; a null
        // availability result does nothing.
        fusedLocationClient.locationAvailability.addOnCompleteListener {
            if (it.isSuccessful) {
                val isAvail = it.result
                isAvail?.let {
                    if (isAvail.isLocationAvailable) {
                        fusedLocationClient.lastLocation.addOnCompleteListener {
                            if (it.isSuccessful) {
                                val loc = it.result
                                loc?.apply {
                                    val myPlace = LatLng(latitude, longitude)
                                    val markerOptions = MarkerOptions().position(myPlace)
                                    val markerWithTitle = getMarkerwithTitle(markerOptions)
                                    selectedLocation = myPlace
                                    mMap.clear()
                                    mMap.addMarker(markerWithTitle)
                                    mMap.animateCamera(
                                        d.i.a.b.d.n.q_2.a4(
                                            myPlace,
                                            12f
                                        )
                                    )
                                }
                            } else {
                                // Inside these listeners, `this` is still the activity, not the
                                // task or location.
                                startLocationUpdates(this)
                            }
                        }
                    } else {
                        startLocationUpdates(this)
                    }
                }
            } else {
                Toast.makeText(this, "Location not available", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startLocationUpdates(mainActivityRef: MapsActivity) {
        val fusedLocationClient = LocationServices.getFusedLocationProviderClient(mainActivityRef)
        mainActivityRef.locationCallback = MapLocationCallback(mainActivityRef)
        val locationRequest = LocationRequest()
        // Only a single fix is requested.
        locationRequest.numUpdates = 1
        val callback = mainActivityRef.locationCallback
        // Requests location updates through the client's API manager on the main looper
        var looper: Looper? = Looper.getMainLooper()
        fusedLocationClient.requestLocationUpdates(locationRequest, callback, looper)
    }

    private fun getMarkerwithTitle(markerOptions: MarkerOptions): MarkerOptions {
        try {
            val geoCoder = Geocoder(this)
            // Reverse-geocodes at most one address. A null or empty result leaves the marker
            // without a title.
            geoCoder.getFromLocation(markerOptions.position.latitude, markerOptions.position.longitude, 1)?.apply {
                if (isNotEmpty()) {
                    val title = get(0).getAddressLine(0)
                    markerOptions.title(title)
                }
            }
        } catch (e: IOException) {
            // An IOException from the geocoder is only logged, and the marker is returned
            // untitled.
            Timber.e(e)
        }
        // Returns the same instance it was given, now carrying a title when one was found.
        return markerOptions
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            123 -> {
                // mapIndexed is used only for its side effect. It pairs each permission with its
                // grant result by index, and a denial leaves the map with no marker.
                permissions.mapIndexed { index, s ->
                    if (s == Manifest.permission.ACCESS_FINE_LOCATION && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        setupMap()
                    }
                }
                return
            }

        }
    }

    companion object {
        /**
         * These let code outside the class reach the private map and the title helper.
         */
        @JvmStatic fun getMap(activity: MapsActivity) = activity.mMap

        @JvmStatic fun resolveMarkerTitle(activity: MapsActivity, markerOptions: MarkerOptions) = activity.getMarkerwithTitle(markerOptions)
    }

    override fun onPause() {
        super.onPause()
        // The isInitialized check avoids an UninitializedPropertyAccessException when no updates
        // were ever requested.
        if (::locationCallback.isInitialized) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
            // Removes location updates through the client's API manager
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
    }

}

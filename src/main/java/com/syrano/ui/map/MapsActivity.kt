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

import c0.a.a.d_5

import d.i.a.b.d.m.l.d0
import d.i.a.b.d.m.l.g
import d.i.a.b.d.m.l.h0
import d.i.a.b.d.m.l.j0
import d.i.a.b.d.m.l.w_2
import d.i.a.b.d.m.l.x_2
import d.i.a.b.g.e.q_2
import d.i.a.b.h.c
import d.i.a.b.i.d_2
import d.i.a.b.m.e0

import java.io.IOException

import kotlinx.android.synthetic.main.activity_maps.*

import t.b.k.j

class MapsActivity : j(), d_2 {

    private lateinit var mMap: d.i.a.b.i.b

    lateinit var selectedLocation: LatLng


    lateinit var locationCallback: d.i.a.b.h.b

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_maps)
        val mapFragment = o().G(R.id.map) as SupportMapFragment
        // Registers this activity for the map-ready callback
        d.i.a.b.d.n.q_2.m0("getMapAsync must be called on the main thread.")
        val fragmentDelegate = mapFragment.c0
        val mapDelegate = fragmentDelegate.a
        if (mapDelegate != null) {
            try {
                (mapDelegate as SupportMapFragment.a).b.b0(d.i.a.b.i.i(this))
            } catch (e: RemoteException) {
                throw d.i.a.b.i.g.d_2(e)
            }
        } else {
            fragmentDelegate.h.add(this)
        }
        btnSelectLoc.setOnClickListener {
            // Without a tap, supplied coordinates or a device fix there is no result, and the
            // activity stays open.
            if (::selectedLocation.isInitialized) {
                val resultIntent = Intent()
                // The result uses the extra keys "latitude" and "longitude", unlike the input keys
                // "lat" and "lon".
                resultIntent.putExtra("latitude", selectedLocation.latitude)
                resultIntent.putExtra("longitude", selectedLocation.longitude)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            } else {
                Toast.makeText(this, "Location not selected", Toast.LENGTH_SHORT).show()
            }

        }

    }

    /**
     * Runs once the map is ready. A tap replaces any marker with one at the tapped point and makes
     * it the selection; caller-supplied coordinates are shown first, otherwise the device location
     * is looked up.
     */
    override fun i(googleMap: d.i.a.b.i.b) {
        mMap = googleMap
        val mapClickListener = d.i.a.b.i.b.a { latLng ->
            mMap.c()
            val markerOptions = d.i.a.b.i.g.c().d(latLng)
            val markerWithTitle = getMarkerwithTitle(markerOptions)
            mMap.a(markerWithTitle)
            selectedLocation = latLng
        }
        try {
            googleMap.a.C(d.i.a.b.i.j(mapClickListener))
        } catch (e: RemoteException) {
            throw d.i.a.b.i.g.d_2(e)
        }
        val lat = intent.getDoubleExtra("lat", 0.0)
        val lon = intent.getDoubleExtra("lon", 0.0)

        // A coordinate of exactly zero on either axis counts as absent, so a point on the equator
        // or prime meridian falls through to the device-location lookup.
        if (lat != 0.0 && lon != 0.0) {
            mMap.c()
            val markerOptions = d.i.a.b.i.g.c().d(LatLng(lat, lon))
            val markerWithTitle = getMarkerwithTitle(markerOptions)
            mMap.a(markerWithTitle)
            selectedLocation = LatLng(lat, lon)
            mMap.b(d.i.a.b.d.n.q_2.a4(LatLng(lat, lon), 12f))
        } else {
            setupMap()
        }

    }

    private fun setupMap() {

        if (t.i.f.a.a(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            t.i.e.a.o(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                123
            )
            return
        }
        // Map delegate calls wrap remote failures in a runtime exception
        try {
            mMap.a.k0(true)
        } catch (e: RemoteException) {
            throw d.i.a.b.i.g.d_2(e)
        }

        val fusedLocationClient = c.a(this)

        (fusedLocationClient.b(d.i.a.b.h.m()) as e0<LocationAvailability>).c(d.i.a.b.m.j.a, d.i.a.b.m.c<LocationAvailability> {
            // Only a successful availability task is examined; a failed one shows the "Location
            // not available" toast and nothing else.
            if (it.l()) {
                val isAvail = it.j()
                isAvail?.let {
                    // Below 1000 the last known location is used directly; otherwise continuous
                    // updates are started instead.
                    if (isAvail.i < 1000) {
                        (fusedLocationClient.b(d.i.a.b.h.l()) as e0<Location>).c(d.i.a.b.m.j.a, d.i.a.b.m.c<Location> {
                            if (it.l()) {
                                val loc = it.j()
                                loc?.apply {
                                    val myPlace = LatLng(latitude, longitude)
                                    val markerOptions = d.i.a.b.i.g.c().d(myPlace)
                                    val markerWithTitle = getMarkerwithTitle(markerOptions)
                                    selectedLocation = myPlace
                                    mMap.c()
                                    mMap.a(markerWithTitle)
                                    mMap.b(
                                        d.i.a.b.d.n.q_2.a4(
                                            myPlace,
                                            12f
                                        )
                                    )
                                }
                            } else {
                                // A failed last-location task falls back to continuous updates; a
                                // successful task with no location leaves the map untouched.
                                startLocationUpdates(this)
                            }
                        })
                    } else {
                        startLocationUpdates(this)
                    }
                }
            } else {
                Toast.makeText(this, "Location not available", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Stores the callback on the activity so onPause can find it and remove the same listener.
     */
    private fun startLocationUpdates(mainActivityRef: MapsActivity) {
        val fusedLocationClient = c.a(mainActivityRef)
        mainActivityRef.locationCallback = MapLocationCallback(mainActivityRef)
        val locationRequest = LocationRequest()
        locationRequest.k = 1
        val callback = mainActivityRef.locationCallback
        // Requests location updates through the client's API manager on the main looper
        var looper: Looper? = Looper.getMainLooper()
        val requestHolder = q_2(locationRequest, q_2.m, null, false, false, false, null)
        // The main looper is never null on Android, so this fallback to the calling thread's
        // looper does not run here.
        if (looper == null) {
            d.i.a.b.d.n.q_2.v0(
                Looper.myLooper() != null,
                "Can't create handler inside thread that has not called Looper.prepare()"
            )
            looper = Looper.myLooper()
        }
        val listenerType = d.i.a.b.h.b::class.java.simpleName
        d.i.a.b.d.n.q_2.r0(callback, "Listener must not be null")
        d.i.a.b.d.n.q_2.r0(looper, "Looper must not be null")
        d.i.a.b.d.n.q_2.r0(listenerType, "Listener type must not be null")
        val listenerHolder = g(looper, callback, listenerType)
        val registerCall = d.i.a.b.h.n(listenerHolder, requestHolder, listenerHolder)
        val unregisterCall = d.i.a.b.h.o(fusedLocationClient, listenerHolder.c)
        d.i.a.b.d.n.q_2.q0(registerCall)
        d.i.a.b.d.n.q_2.q0(unregisterCall)
        d.i.a.b.d.n.q_2.r0(registerCall.a.c, "Listener has already been released.")
        d.i.a.b.d.n.q_2.r0(unregisterCall.a, "Listener has already been released.")
        // Registration and removal must share one listener holder, otherwise the listener could
        // not be removed later.
        if (registerCall.a.c != unregisterCall.a) {
            throw IllegalArgumentException("Listener registration and unregistration methods must be constructed with the same ListenerHolder.")
        }
        val apiManager = fusedLocationClient.g
        val completionSource = d.i.a.b.m.i<Void>()
        val registration = h0(x_2(registerCall, unregisterCall), completionSource)
        val handler = apiManager.m
        // Message 8 hands the registration to the API manager's handler; the completion source is
        // never observed, so registration errors go unreported here.
        handler.sendMessage(handler.obtainMessage(8, w_2(registration, apiManager.h.get(), fusedLocationClient)))
    }

    /**
     * Sets the marker title to the first address line of the marker position. An I/O failure or an
     * empty result leaves the options untitled. The lookup blocks the calling thread.
     */
    private fun getMarkerwithTitle(markerOptions: d.i.a.b.i.g.c): d.i.a.b.i.g.c {
        try {
            val geoCoder = Geocoder(this)
            geoCoder.getFromLocation(markerOptions.f.latitude, markerOptions.f.longitude, 1)?.apply {
                if (isNotEmpty()) {
                    val title = get(0).getAddressLine(0)
                    markerOptions.g = title
                }
            }
        } catch (e: IOException) {
            // Geocoding failures are logged only; the marker is still placed without a title.
            d_5.c(e)
        }
        return markerOptions
    }

    /**
     * 123 is the request code used by setupMap. setupMap is retried only for a granted
     * fine-location permission; a denial leaves the map with no marker.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            123 -> {
                // Every permission in the result is checked, so setupMap runs once per matching
                // granted entry.
                permissions.mapIndexed { index, s ->
                    if (s == Manifest.permission.ACCESS_FINE_LOCATION && grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                        setupMap()
                    }
                }
                return
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Updates were only requested if startLocationUpdates ran; otherwise there is nothing to
        // remove.
        if (::locationCallback.isInitialized) {
            val fusedLocationClient = c.a(this)
            // Removes location updates through the client's API manager
            val listenerType = d.i.a.b.h.b::class.java.simpleName
            d.i.a.b.d.n.q_2.r0(locationCallback, "Listener must not be null")
            d.i.a.b.d.n.q_2.r0(listenerType, "Listener type must not be null")
            d.i.a.b.d.n.q_2.o0(listenerType, "Listener type must not be empty")
            // The key is built from the same callback and type name as at registration, so it
            // matches that listener.
            val listenerKey = g.a(locationCallback, listenerType)
            d.i.a.b.d.n.q_2.r0(listenerKey, "Listener key cannot be null.")
            val apiManager = fusedLocationClient.g
            val completionSource = d.i.a.b.m.i<Boolean>()
            val unregistration = j0(listenerKey, completionSource)
            val handler = apiManager.m
            // Message 13 removes the listener on the API manager's handler. Updates are not
            // requested again on resume.
            handler.sendMessage(handler.obtainMessage(13, w_2(unregistration, apiManager.h.get(), fusedLocationClient)))
            completionSource.a.f(d0())
        }
    }

}

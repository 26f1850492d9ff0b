package com.syrano.data.model

/**
 * The profile's location, stored as JSON text in profile.location (a GeoJSON point).
 */
data class NearbyLocation(
    val type: String = "Point",
    val coordinates: List<Double> = listOf()
)

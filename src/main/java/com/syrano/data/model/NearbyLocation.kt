package com.syrano.data.model

/**
 * The profile's location, stored as JSON text in profile.location.
 */
data class NearbyLocation(
    val latitude: Double,
    val longitude: Double
)

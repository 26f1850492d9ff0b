/*
 * The store's settings, all as strings: business location, delivery charge and limit, and minimum
 * order.
 */
package com.syrano.data.model

data class UserSettings(
    val businessLatitude: String,
    val businessLongitude: String,
    val deliveryCharge: String,
    val deliveryLimit: String,
    val orderLimit: String
)

/*
 * The user's profile, one row per _id in the profile table. It also arrives with each feed page as
 * Feeds.userDetails, and location holds a GeoJSON point as a NearbyLocation.
 */
package com.syrano.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profile")
data class Profile(
    @PrimaryKey
    val _id: String,
    val name: String,
    val userName: String,
    val mobile: String,
    val country_code: String,
    val photo_privacy: String,
    val profile_pic: String,
    val about: String,
    val active: String,
    val activeFlag: Int,
    val userVerified: Boolean,
    val register_time: String,
    val location: NearbyLocation,
    val profileVerified: Boolean,
    val contactPrivate: Boolean,
    val publicProfile: Boolean,
    val isPremium: Boolean,
    val showNearBy: Boolean
)

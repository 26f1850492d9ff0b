package com.syrano.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A saved push message; dateTime is the time it was received, in epoch milliseconds.
 */
@Entity(tableName = "notifications")
data class Notification(
    @PrimaryKey
    val notificationId: Int,
    val title: String,
    val message: String,
    val type: String,
    val dateTime: Long = System.currentTimeMillis()
)

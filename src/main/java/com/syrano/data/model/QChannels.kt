/*
 * A channel in the channels table; isEnabled is a var, so a channel's selection can change in
 * place.
 */
package com.syrano.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "channels")
data class QChannels(
    @PrimaryKey
    val _id: String,
    val name: String,
    val description: String,
    val createdDate: String,
    var isEnabled: Boolean
)

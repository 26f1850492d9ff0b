/*
 * A service request in the services table, one row per serviceId, holding the request form's
 * fields and a status.
 */
package com.syrano.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "services")
data class Service(
    @PrimaryKey
    val serviceId: String,
    val name: String,
    val number: String,
    val address: String,
    val details: String,
    val status: String
)

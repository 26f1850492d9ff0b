/*
 * Stores a bookmarked queue_id, both as a Room table row and as a Moshi JSON model.
 */
package com.syrano.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An id of 0 lets Room assign a fresh key on insert.
 */
@Entity
@JsonClass(generateAdapter = true)
data class Bookmark(
    @PrimaryKey(autoGenerate = true)
    @Json(name = "id")
    val id : Int = 0,

    @Json(name = "queue_id")
    val queue_id: String = ""
)

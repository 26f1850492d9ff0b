package com.syrano.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A post of the feed, as the server sends it and as the queues table stores it.
 */
@Entity(tableName = "queues")
data class Queue(
    @PrimaryKey
    @ColumnInfo(name = "queue_id")
    val _id: String,
    val userId: String,
    val post_desc: String,
    val post_image: String,
    val post_loc: String,
    val bg_colour: String,
    val attachments: List<Attachments>,
    val post_time: String,
    val fd_time: String,
    val privacy: String,
    val privacyId: String,
    val last_updated: String,
    val showPreview: String,
    val createdDate: String,
    val channelList: List<String>?,
    var tags: List<String>,
    val updated_time: Long,
    var bookmarked: Boolean,
    val actionButton: Boolean?
)

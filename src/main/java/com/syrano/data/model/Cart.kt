/*
 * A cart row, one per productId, so adding a product twice updates its single row.
 */
package com.syrano.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The ProductName and image column names are fixed by the ColumnInfo annotations, so renaming
 * these properties leaves the columns unchanged.
 */
@Entity(tableName = "cart")
data class Cart(
    @PrimaryKey
    val productId: String,
    @ColumnInfo(name = "ProductName")
    val productName: String,
    val measurement: String,
    val unit: String,
    val priceUnit: String,
    @ColumnInfo(name = "image")
    val images: List<String>,
    val quantity: String
)

package com.syrano.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json
import com.syrano.data.model.order.ImgVar
import java.io.Serializable

/**
 * A product of the store; isInCart and quantity come from the cart row joined to it.
 */
@Entity(tableName = "store")
data class Store(
    @PrimaryKey
    val productId: String,
    val userId: String,
    val name: String,
    @ImgVar
    @Json(name = "image")
    @ColumnInfo(name = "image")
    val images: List<String>,
    val price: String,
    val measurement: String,
    val unit: String,
    val IsOutOfStock: Int,
    val status: String,
    val isInCart: String?,
    val quantity: String?,
    val description: String?,
    val categoryId: String
) : Serializable

/*
 * Holds one ordered product read from JSON by a generated Moshi adapter, and is Serializable.
 */
package com.syrano.data.model.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * JSON key image fills images; a missing status becomes empty, and price and quantity stay
 * strings.
 */
@JsonClass(generateAdapter = true)
data class Product(
    val IsOutOfStock: Int,
    val measurement: String,
    val name: String,
    val price: String,
    val productId: String,
    val quantity: String,
    val status: String="",
    val unit: String,
    @ImgVar
    @Json(name="image")
    val images : List<String>
):Serializable

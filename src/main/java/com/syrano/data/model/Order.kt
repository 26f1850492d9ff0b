/*
 * An order as the orders table stores it, one row per orderId, with products of the order
 * package's Product type. Being Serializable, a whole Order can go into a Bundle or Intent extra,
 * and postId and datetime may be null.
 */
package com.syrano.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syrano.data.model.order.Product
import java.io.Serializable

@Entity(tableName = "orders")
data class Order(
    @PrimaryKey
    val orderId: String,
    val postId: String?,
    val snapshot: String,
    val name: String,
    val number: String,
    val address: String,
    val details: String,
    val isDelivered: Boolean,
    val paymentMode: String,
    val transactionStatus: String,
    val transactionId: String,
    val deliveryType: String,
    val datetime: String?,
    val products: List<Product>,
    val status: String,
    val price: String,
    val description: String,
    val token: String
) : Serializable

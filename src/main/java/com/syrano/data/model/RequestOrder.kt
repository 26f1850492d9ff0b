package com.syrano.data.model

/** A new order with the order form's fields; products are the cart's, or empty for a post. */
data class RequestOrder(
    val postId: String,
    val snapshot: String,
    val name: String,
    val number: String,
    val address: String,
    val latitude: String,
    val longitude: String,
    val deliveryType: String,
    val products: List<com.syrano.data.model.order.Product>,
    val price: String,
    val description: String
)

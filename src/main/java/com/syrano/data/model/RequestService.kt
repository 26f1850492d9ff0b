package com.syrano.data.model

/** A new service request with the request form's fields. */
data class RequestService(
    val name: String,
    val number: String,
    val address: String,
    val details: String,
    val quantity: String
)

package com.syrano.data.model

/** The order as the server stored it, with its new orderId, token and datetime. */
data class OrderResponse(val data: Order)

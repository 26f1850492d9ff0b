/*
 * The user's orders, as the data list of the server's answer.
 */
package com.syrano.data.model

data class MyOrderResponse(val data: List<Order>)

/*
 * A request body naming one post by its queueId.
 */
package com.syrano.data.model

data class RequestQueue(val queueId: String)

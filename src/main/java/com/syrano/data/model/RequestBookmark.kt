/*
 * A request body carrying a list of post ids as queueIds.
 */
package com.syrano.data.model

data class RequestBookmark(val queueIds: List<String>)

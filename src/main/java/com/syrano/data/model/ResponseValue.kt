package com.syrano.data.model

/**
 * The "data" object of the server's answers, {"data":{"value":…}}; a missing value is null.
 */
data class ResponseValue<T>(val value: T?)

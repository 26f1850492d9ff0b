/*
 * An answer carrying only an optional userId.
 */
package com.syrano.data.model

data class SimpleResponse(val userId: String?)

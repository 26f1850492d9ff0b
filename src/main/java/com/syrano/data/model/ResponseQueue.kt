/*
 * An answer with one post in data.value; either level may be null.
 */
package com.syrano.data.model

data class ResponseQueue(val data: ResponseValue<Queue>?)

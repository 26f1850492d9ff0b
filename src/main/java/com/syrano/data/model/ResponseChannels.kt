/*
 * The channel list answer; data or data.value may be null.
 */
package com.syrano.data.model

data class ResponseChannels(val data: ResponseValue<List<QChannels>>?)

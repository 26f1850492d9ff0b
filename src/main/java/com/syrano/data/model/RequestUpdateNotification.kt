package com.syrano.data.model

/** The push token, sent to the server when it changes. */
data class RequestUpdateNotification(val token: String)

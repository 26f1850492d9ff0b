package com.syrano.data.model

/**
 * A feed page request; channelId is a comma-joined list of channel ids, queueId the cursor
 * ("0" for the first page, else the id of the last post loaded).
 */
data class Request(val channelId: String, val queueId: String?)

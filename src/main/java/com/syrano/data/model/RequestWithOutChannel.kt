/*
 * A feed page request without channels; queueId is the cursor and may be null.
 */
package com.syrano.data.model

data class RequestWithOutChannel(val queueId: String?)

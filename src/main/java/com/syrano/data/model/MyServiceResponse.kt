/*
 * The user's service requests, as the data list of the server's answer.
 */
package com.syrano.data.model

data class MyServiceResponse(val data: List<Service>)

/*
 * The answer to a new service request, carrying only its serviceId.
 */
package com.syrano.data.model

data class ServiceResponse(val data: RequestedService)

data class RequestedService(val serviceId: String)

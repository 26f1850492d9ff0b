/*
 * The store's products as the data list, null when absent.
 */
package com.syrano.data.model

data class StoreResponse(val data: List<Store>?)

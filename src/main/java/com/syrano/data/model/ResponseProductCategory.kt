/*
 * The store's product categories as the data list, null when absent.
 */
package com.syrano.data.model

data class ResponseProductCategory(val data: List<ProductCategory>?)

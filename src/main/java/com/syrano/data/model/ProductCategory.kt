/*
 * A store product category with its name and userId, one row per categoryId.
 */
package com.syrano.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "product_category")
data class ProductCategory(
    @PrimaryKey
    val categoryId: Int,
    val name: String,
    val userId: String
)

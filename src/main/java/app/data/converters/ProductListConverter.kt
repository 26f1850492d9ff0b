/*
 * Turns a JSON array string into a list of Product using Moshi with the ImgVarAdapter and Kotlin
 * reflection adapters. A new Moshi instance and adapter are built on every call.
 */
package app.data.converters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.syrano.data.model.order.ImgVarAdapter
import com.syrano.data.model.order.Product

/**
 * Reads the products column of orders, the JSON list that OrderDaoImpl's bind writes.
 */
class ProductListConverter {
    fun stringToList(value: String): List<Product> {
        val moshi = Moshi.Builder().add(ImgVarAdapter()).add(KotlinJsonAdapterFactory()).build()
        val adapter: JsonAdapter<List<Product>> = moshi.adapter(Types.newParameterizedType(List::class.java, Product::class.java))
        // A JSON null literal makes fromJson return null, which !! turns into a
        // NullPointerException. Malformed JSON throws from Moshi itself.
        return adapter.fromJson(value)!!
    }
}

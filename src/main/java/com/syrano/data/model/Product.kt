/*
 * A cart product written to and read from a Parcel by hand, field by field, so it can travel as a
 * Parcelable array.
 */
package com.syrano.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A cart product handed to the order screen as a navigation argument (an array of Parcelables).
 */
data class Product(
    val IsOutOfStock: Int,
    val measurement: String,
    val name: String,
    val price: String,
    val productId: String,
    val quantity: String,
    val status: String = "",
    val unit: String,
    val images: List<String>
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel exactly, or the fields
     * come back shifted into each other.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(IsOutOfStock)
        parcel.writeString(measurement)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(productId)
        parcel.writeString(quantity)
        parcel.writeString(status)
        parcel.writeString(unit)
        parcel.writeStringList(images)
    }

    /**
     * Zero because a Product holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            // Each readString is asserted non-null, so a null written for any string field throws
            // on reading; status defaults to an empty string for this reason.
            override fun createFromParcel(parcel: Parcel) = Product(parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.createStringArrayList()!!)

            // Parcelable arrays need this so a Product array can be rebuilt from a Parcel.
            override fun newArray(size: Int) = arrayOfNulls<Product>(size)
        }
    }
}

/*
 * Models a product that Gson builds from the JSON keys named in SerializedName and that can be
 * passed between Android components as a Parcel. writeToParcel writes the fields in a fixed order,
 * and CREATOR.createFromParcel reads them back in that same order, so the two must always be
 * changed together. Every nullable number, list or nested object is preceded by an int flag: 0
 * means null and 1 means a value follows. cartProduct has no JSON key and is a var, so it can be
 * set after the object is created.
 */
package com.mellefen.model.mitra

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class Product(
    @SerializedName("product_id") val productId: Long,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("attributes") val attributes: List<Attribute>? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("stockrecord_id") val stockrecordId: Long,
    @SerializedName("price") val price: Double?,
    @SerializedName("mrp_price") val mrpPrice: Double?,
    var cartProduct: ProductDetail? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeString(title)
        parcel.writeString(description)
        // The list is written as a flag, then its size, then each element in turn. For example,
        // two attributes give 1, 2 and then the fields of both elements. An empty list gives 1, 0.
        if (attributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attributes.size)
            for (element in attributes) {
                element.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(image)
        parcel.writeLong(stockrecordId)
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (mrpPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mrpPrice)
        }
        if (cartProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check.
            cartProduct!!.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Product> {
            override fun createFromParcel(parcel: Parcel): Product {
                val productId = parcel.readLong()
                val title = parcel.readString()
                val description = parcel.readString()
                // An empty list that was written as 1, 0 is read back as an empty ArrayList, not
                // as null.
                val attributes: ArrayList<Attribute>? = if (parcel.readInt() == 0) null
                else ArrayList<Attribute>().apply {
                    repeat(parcel.readInt()) {
                        add(Attribute.CREATOR.createFromParcel(parcel))
                    }
                }
                val image = parcel.readString()
                val stockrecordId = parcel.readLong()
                // The flag int must be read before the double, because that is the order
                // writeToParcel wrote them.
                val price: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
                val mrpPrice: Double? = if (parcel.readInt() == 0) null else parcel.readDouble()
                val cartProduct: ProductDetail? =
                    if (parcel.readInt() == 0) null else ProductDetail.CREATOR.createFromParcel(
                        parcel
                    )
                return Product(
                    productId,
                    title,
                    description,
                    attributes,
                    image,
                    stockrecordId,
                    price,
                    mrpPrice,
                    cartProduct
                )
            }

            override fun newArray(size: Int): Array<Product?> {
                return arrayOfNulls(size)
            }
        }
    }
}

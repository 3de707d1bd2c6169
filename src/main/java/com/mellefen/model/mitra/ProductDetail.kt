/*
 * Describes one cart line: a product with its quantity, prices and packing details. Gson fills it
 * from JSON, and "desc" also accepts the key "description". It uses the same Parcel layout as
 * Product, with a 0/1 flag before each nullable number. Quantity changes are driven by view ids.
 * The instance method changes quantity in place, while the companion version only computes and
 * returns a new value. prepareProductDetail creates a line from a Product.
 */
package com.mellefen.model.mitra

import android.os.Parcel
import android.os.Parcelable

import com.mellefen.R
import com.google.gson.annotations.SerializedName

data class ProductDetail(
    @SerializedName("product_id") val productId: Long,
    @SerializedName("title") val title: String? = null,
    @SerializedName("desc", alternate = ["description"]) val desc: String? = null,
    @SerializedName("stockrecord_id") val stockrecordId: Long,
    @SerializedName("max_qty") val maxQty: Int? = null,
    @SerializedName("uom") val uom: String? = null,
    @SerializedName("pack_of") val packOf: Int? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("price") val price: Double? = null,
    @SerializedName("delivery_charge") val deliveryCharge: Double? = null,
    @SerializedName("mrp_price") val mrpPrice: Double?,
    @SerializedName("image") val image: String?,
) : Parcelable {

    /**
     * Uses price when it is above zero. Otherwise it falls back to mrpPrice, and then to 0.0.
     * Examples: price 99.5 gives 99.5; price 0.0 with mrpPrice 120.0 gives 120.0; both null gives
     * 0.0.
     */
    val eachItemFinalPrice: Double
        get() {
            return if (price == null || price <= 0)
                mrpPrice ?: 0.0
            else
                price
        }

    /**
     * A null quantity counts as 0, so plus gives 1 and minus gives -1. There is no clamp to zero
     * or to maxQty. Any other id throws IllegalArgumentException and leaves quantity unchanged.
     */
    fun updateQuantity(actionId: Int) {
        val newQuantity = when (actionId) {
            R.id.btn_minus_qty -> (quantity ?: 0) - 1
            R.id.btn_plus_qty -> (quantity ?: 0) + 1
            else -> throw IllegalArgumentException("Invalid Action ID")
        }
        this@ProductDetail.quantity = newQuantity
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(productId)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeLong(stockrecordId)
        if (maxQty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxQty)
        }
        parcel.writeString(uom)
        if (packOf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(packOf)
        }
        if (quantity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because quantity is a var and cannot be smart-cast.
            parcel.writeInt(quantity!!)
        }
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(price)
        }
        if (deliveryCharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(deliveryCharge)
        }
        if (mrpPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(mrpPrice)
        }
        parcel.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductDetail> {
            override fun createFromParcel(parcel: Parcel): ProductDetail {
                // Kotlin evaluates the arguments left to right, so the reads happen in the order
                // they were written. The positional order must match both writeToParcel and the
                // constructor parameters.
                return ProductDetail(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ProductDetail?> {
                return arrayOfNulls(size)
            }


        }

        /**
         * Works on a value the caller supplies and does not touch any instance. img_delete always
         * gives 0, whatever currentQty is. For example, currentQty 3 with btn_minus_qty gives 2.
         */
        fun updateQuantity(actionId: Int, currentQty: Int?): Int {
            return when (actionId) {
                R.id.img_delete -> 0
                R.id.btn_minus_qty -> (currentQty ?: 0) - 1
                R.id.btn_plus_qty -> (currentQty ?: 0) + 1
                else -> throw IllegalArgumentException("Invalid Action ID")
            }
        }

        /**
         * Copies the ids, prices and image from the Product and starts quantity at 1. The title,
         * desc, maxQty, uom, packOf and deliveryCharge fields stay null.
         */
        fun prepareProductDetail(product: Product): ProductDetail {
            return ProductDetail(
                productId = product.productId,
                stockrecordId = product.stockrecordId,
                quantity = 1,
                price = product.price,
                mrpPrice = product.mrpPrice,
                image = product.image
            )
        }
    }
}

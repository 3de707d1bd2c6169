/*
 * Holds one SKU line of an order, filled by Gson from the JSON keys in @SerializedName and passed
 * between Android components as a Parcelable. Quantity is tracked as the ordered amount, an
 * already-committed removal count (qtyRemoved) and a pending one (removed). The quantity and price
 * methods add both removal counts, and updateRemovedQty moves the pending count into the committed
 * one. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so the
 * two must change together.
 */
package com.mellefen.model.trips.orders

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal
import java.math.MathContext

data class SkuModel(

        @SerializedName("id")
        var id: Int = 0,

        @SerializedName("sku_id")
        var skuId: Int = 0,

        @SerializedName("sku")
        var sku: String? = null,

        @SerializedName("quantity")
        val quantity: Int = 0,

        @SerializedName("tracking_level")
        val trackingLevel: String? = null,

        @SerializedName("qty_removed")
        var qtyRemoved: Int = 0,

        @SerializedName("delivered")
        var delivered: Int = 0,

        @SerializedName("total_item_price")
        val totalItemPrice: Double = 0.0,

        @SerializedName("each_item_price")
        val eachItemPrice: Double = 0.0,

        @SerializedName("removed")
        var removed: Int = 0

) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readInt())

    /**
     * Ordered quantity minus both removal counts; e.g. quantity 10, qtyRemoved 3, removed 2 gives
     * 5.
     */
    fun getActualQuantity(): Int {
        return quantity - (qtyRemoved + removed)
    }

    fun getFinalRemovedQuantity() : Int{
        return qtyRemoved + removed

    }

    /**
     * Price of the kept units, built from eachItemPrice rather than totalItemPrice; e.g. 5 units
     * at 2.5 gives 12.5.
     */
    fun getActualTotalPrice(): Double {
        val actualTotalPrice = getActualQuantity() * eachItemPrice
        // The product is formed in double arithmetic, then parsed from its string form into a
        // DECIMAL128 BigDecimal and converted back to double.
        val big = BigDecimal(actualTotalPrice.toString(), MathContext.DECIMAL128)
        return big.toDouble()
    }

    /**
     * Price of all removed units, committed and pending; e.g. qtyRemoved 1, removed 2 at 4.5 each
     * gives 13.5.
     */
    fun getReturnTotalPrice(): Double {
        val actualTotalPrice = getFinalRemovedQuantity() * eachItemPrice
        val big = BigDecimal(actualTotalPrice.toString(), MathContext.DECIMAL128)
        return big.toDouble()
    }

    /**
     * Commits pending removals: qtyRemoved 3 and removed 2 become 5 and 0, so the removed total
     * and both prices stay the same, and a second call changes nothing.
     */
    fun updateRemovedQty() {
        qtyRemoved += removed
        removed = 0

    }

    /**
     * Write order must match the constructor's reads field by field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(skuId)
        parcel.writeString(sku)
        parcel.writeInt(quantity)
        parcel.writeString(trackingLevel)
        parcel.writeInt(qtyRemoved)
        parcel.writeInt(delivered)
        parcel.writeDouble(totalItemPrice)
        parcel.writeDouble(eachItemPrice)
        parcel.writeInt(removed)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this companion by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SkuModel> {
        override fun createFromParcel(parcel: Parcel): SkuModel {
            return SkuModel(parcel)
        }

        override fun newArray(size: Int): Array<SkuModel?> {
            return arrayOfNulls(size)
        }
    }
}

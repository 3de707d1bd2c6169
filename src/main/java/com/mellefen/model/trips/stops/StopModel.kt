/*
 * StopModel holds one stop of a trip, filled by Gson from the JSON keys in its annotations and
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same field order, and each nullable number or boolean is written as a presence
 * flag followed by its value. The type flags are worked out from stopType by validateData. The
 * properties declared in the class body are not parcelled, so a copy read back from a Parcel has
 * them at their defaults.
 */
package com.mellefen.model.trips.stops

import android.os.Parcel
import android.os.Parcelable
import com.mellefen.model.trips.address.ShippingAddressModel
import com.mellefen.model.trips.orders.OrderModel
import com.google.gson.annotations.SerializedName

data class StopModel constructor(
        @SerializedName("id") val id: Long,
        @SerializedName("trip") val tripId: Long,
        @SerializedName("status") var status: String? = null,
        @SerializedName("sequence") var sequence: Int? = null,
        @SerializedName("start_time") var startTime: String? = null,
        @SerializedName("reach_time") var reachTime: String? = null,
        @SerializedName("shipping_address") var shippingAddress: ShippingAddressModel? = null,
        @SerializedName("packages") val packages: List<String>? = null,
        @SerializedName("stop_type") var stopType: String? = null,
        @SerializedName("hub_order_list") val hubOrderList: List<String>? = null,
        @SerializedName("total_order_lines") val totalOrderLines: Int? = null,
        @SerializedName("is_stop_optimized") val isStopOptimized: Boolean? = null,
        @SerializedName("is_fake_attempt") var isFakeAttempt: Boolean? = null,
) : Parcelable {
    companion object {
        const val STOP_TYPE_HUB = "Hub"
        const val STOP_TYPE_HUB_RETURN = "Hub Return"
        const val STOP_TYPE_PICKUP = "Pickup"
        const val STOP_TYPE_DELIVERY = "Delivery"
        const val STOP_TYPE_RETURN = "Return"
        const val STOP_STATUS_IN_PROGRESS = "In-Progress"
        const val STOP_STATUS_NEW = "New"
        const val STOP_STATUS_COMPLETED = "Completed"
        const val STOP_STATUS_COMPLETED_TICK_TEXT = "\u2713"
        const val STOP_NOT_OPTIMIZED_TEXT = "X"
        @JvmField
        val CREATOR: Parcelable.Creator<StopModel> = Creator()
    }

    class Creator : Parcelable.Creator<StopModel> {
        /**
         * Reads follow the exact order of writeToParcel. For each nullable Int or Boolean, a first
         * int of 0 means null and no value follows. For example, sequence 5 is stored as 1 then 5,
         * while a null sequence is stored as 0 only.
         */
        override fun createFromParcel(parcel: Parcel) = StopModel(
                id = parcel.readLong(),
                tripId = parcel.readLong(),
                status = parcel.readString(),
                sequence = if (parcel.readInt() == 0) null else parcel.readInt(),
                startTime = parcel.readString(),
                reachTime = parcel.readString(),
                shippingAddress = if (parcel.readInt() == 0) null else ShippingAddressModel.CREATOR.createFromParcel(parcel),
                packages = parcel.createStringArrayList(),
                stopType = parcel.readString(),
                hubOrderList = parcel.createStringArrayList(),
                totalOrderLines = if (parcel.readInt() == 0) null else (parcel.readInt()),
                isStopOptimized = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isFakeAttempt = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<StopModel?> = arrayOfNulls(size)
    }

    /**
     * True for hub and hub-return stops. Only valid after [validateData] has been called.
     */
    var hubOrHubReturnStop: Boolean = false
        private set

    /**
     * True for pickup and return stops. Only valid after [validateData] has been called.
     */
    var pickUpOrReturnStop: Boolean = false
        private set

    /**
     * Neither this nor the properties below are written to the parcel, so they come back as null
     * or false on an unparcelled copy.
     */
    var deliveryPlace: String? = null

    /**
     * Gson fills this from the "order" key even though it sits outside the constructor.
     */
    @SerializedName("order")
    var order: OrderModel? = null
    var returnStopType: Boolean = false
        private set
    var pickStopType: Boolean = false
        private set
    var deliverStopType: Boolean = false
        private set
    var failureRemarks: String? = null
    var rescheduleDateTime: String? = null

    /**
     * Only true gives 1; both null and false give 0.
     */
    fun getFakeAttemptAsInt() = if (isFakeAttempt == true) 1 else 0

    /**
     * The flags keep their values until this runs again, so call it after any change to stopType.
     * Pickup and Return are matched ignoring case, while Hub, Hub Return and Delivery need an
     * exact match. For example, "pickup" sets pickStopType, but "hub" leaves hubOrHubReturnStop
     * false. A null stopType leaves every flag false.
     */
    fun validateData() {
        shippingAddress?.validateAddress()
        pickStopType = STOP_TYPE_PICKUP.equals(stopType, true)
        returnStopType = STOP_TYPE_RETURN.equals(stopType, true)
        pickUpOrReturnStop = pickStopType || returnStopType
        hubOrHubReturnStop = arrayOf(STOP_TYPE_HUB, STOP_TYPE_HUB_RETURN).contains(stopType)
        deliverStopType = STOP_TYPE_DELIVERY == stopType
    }

    override fun toString(): String {
        return "Stop -> $id - $stopType - $status".trimMargin()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(tripId)
        parcel.writeString(status)
        // The return@let skips the value write, so a null takes a single int, which matches the 0
        // check in createFromParcel.
        sequence.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            parcel.writeInt(it)
        }
        parcel.writeString(startTime)
        parcel.writeString(reachTime)
        shippingAddress.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        }
        // A null list is written so that createStringArrayList reads it back as null, not as an
        // empty list.
        parcel.writeStringList(packages)
        parcel.writeString(stopType)
        parcel.writeStringList(hubOrderList)
        totalOrderLines.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            parcel.writeInt(it)
        }
        isStopOptimized.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }
        isFakeAttempt.let {
            if (it == null) {
                parcel.writeInt(0)
                return@let
            }
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        }
    }
}

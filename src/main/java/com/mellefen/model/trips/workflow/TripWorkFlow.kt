/*
 * Models a trip's workflow with Gson field names, plus a hand-written Parcelable form for passing
 * it between Android components. After construction, validateData or the parcel CREATOR builds
 * screenMap, an index of screens by name, so one of them must run before screens are looked up.
 * writeToParcel and createFromParcel must keep the same field order, because the parcel holds
 * values only and no field names.
 */
package com.mellefen.model.trips.workflow

import android.os.Parcel
import android.os.Parcelable
import androidx.collection.ArrayMap
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TripWorkFlow(
        @SerializedName("id")
        var id: Int,
        var tripId: Long? = null,
        @SerializedName("name")
        var name: String,
        @SerializedName("flow_screens")
        var screens: List<ScreenModel>,

        @Deprecated("Don't use this. it always false")
        @SerializedName("is_wms_flow")
        val wmsTrip: Boolean = false,

        @SerializedName("is_reorder")
        val isReorder: Boolean = false,

        @SerializedName("can_complete_trip")
        val canCompleteTrip: Boolean = false,

        @SerializedName("can_cancel_trip")
        val canCancelTrip: Boolean = false,

        @SerializedName("can_scan_orders")
        val canScanOrders: Boolean = false,


        @SerializedName("optimise_route")
        val optimiseRoute: Boolean = false,


        @SerializedName("end_trip_otp")
        val endTripOtp: Boolean = false,

        @SerializedName("odometer_proof")
        var odometerProof : Boolean = false,


        @SerializedName("enable_hypertrack")
        var enableHyperTrack: Boolean? = false

) : Parcelable {
    /**
     * Set only by validateData or by CREATOR, and reading it before either runs throws
     * UninitializedPropertyAccessException. If two screens share a name, the later one in screens
     * replaces the earlier one.
     */
    lateinit var screenMap: ArrayMap<String, ScreenModel>

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripWorkFlow> = object : Parcelable.Creator<TripWorkFlow> {
            // Reads fields in the order writeToParcel wrote them, and a 0/1 presence int comes
            // before each of the nullable tripId and enableHyperTrack. The screen count sets the
            // range, so a count of 0 gives 1..0, which is an empty list.
            override fun createFromParcel(source: Parcel) = TripWorkFlow(
                    id = source.readInt(),
                    tripId = if (source.readInt() == 0) null else source.readLong(),
                    name = source.readString()!!,
                    screens = (1..source.readInt()).map { parcelableCreator<ScreenModel>().createFromParcel(source) },
                    wmsTrip = source.readInt() != 0,
                    isReorder = source.readInt() != 0,
                    canCompleteTrip = source.readInt() != 0,
                    canCancelTrip = source.readInt() != 0,
                    canScanOrders = source.readInt() != 0,
                    optimiseRoute = source.readInt() != 0,
                    endTripOtp = source.readInt() != 0,
                    odometerProof = source.readInt() != 0,
                    enableHyperTrack = if (source.readInt() == 0) null else source.readInt() != 0
            ).apply {
                // The index is not written to the parcel, so it is rebuilt here, and unlike
                // validateData this does not validate the screens again.
                screenMap = ArrayMap()
                screens.forEach { screenMap[it.name] = it }
            }

            override fun newArray(size: Int): Array<TripWorkFlow?> = arrayOfNulls(size)
        }
    }

    /**
     * Replaces any earlier map, so calling it again after screens changes brings the index back in
     * step.
     */
    fun validateData() {
        screenMap = ArrayMap()
        for (screen in screens) {
            screen.validateData()
            screenMap[screen.name] = screen
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // A null tripId writes only 0, while a set one writes 1 and then the long.
        dest.writeInt(if (tripId != null) 1 else 0)
        tripId?.let { dest.writeLong(it) }
        dest.writeString(name)
        // The count goes before the items so the reader knows how many ScreenModel entries follow.
        dest.writeInt(screens.size)
        screens.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt((if (wmsTrip) 1 else 0))
        dest.writeInt((if (isReorder) 1 else 0))
        dest.writeInt((if (canCompleteTrip) 1 else 0))
        dest.writeInt((if (canCancelTrip) 1 else 0))
        dest.writeInt((if (canScanOrders) 1 else 0))
        dest.writeInt((if (optimiseRoute) 1 else 0))
        dest.writeInt((if (endTripOtp) 1 else 0))
        dest.writeInt((if (odometerProof) 1 else 0))
        // Uses the same flag-then-value scheme as tripId, so false writes 1 then 0, and null
        // writes only 0.
        dest.writeInt(if (enableHyperTrack != null) 1 else 0)
        enableHyperTrack?.let { dest.writeInt((if (it) 1 else 0)) }
    }
}

/*
 * Models one screen shown during a trip action: its input and button fields, screen-level
 * parameter keys, title and optional geofence values, read from JSON and passed as a Parcelable.
 * Its twelve flags stay false until `validateData` derives them from `buttonFields` and
 * `parameters`. They are ignored on parcel and rebuilt through the constructor, so after
 * unparceling they are false again. Call `validateData` again before reading them.
 */
package com.mellefen.model.trips.workflow

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Model class represents a screen data to be shown to the user when performing any action on a trip
 */
@Parcelize
data class ScreenModel(
        @SerializedName("name") val name: String,
        @SerializedName("display") val display: String? = null,
        @SerializedName("input_fields") val inputFields: List<FieldsModel> = arrayListOf(),
        @SerializedName("button_fields") val buttonFields: List<FieldsModel> = arrayListOf(),
        @SerializedName("parameters") val parameters: List<String> = arrayListOf(),
        @SerializedName("screen_title") var screenTitle: String? = null,
        @SerializedName("geofence") var geofence: Int? = null,
        @SerializedName("pickup_geofence") var pickUpGeofence: Int? = null,
        @SerializedName("hub_geofence") var hubGeofence: Int? = null
) : Parcelable {

    /**
     * Every flag below has a private setter, so `validateData` is the only place that changes it.
     */
    @IgnoredOnParcel
    var hasPickUpButton: Boolean = false
        private set

    @IgnoredOnParcel
    var hasRtoButton: Boolean = false
        private set

    @IgnoredOnParcel
    var hasDeliveryButton: Boolean = false
        private set

    @IgnoredOnParcel
    var qrScanEnabled: Boolean = false
        private set

    @IgnoredOnParcel
    var arrivalNotificationEnabled: Boolean = false
        private set

    @IgnoredOnParcel
    var verifyItemsEnabled: Boolean = false
        private set

    @IgnoredOnParcel
    var captureAssetEnabled: Boolean = false
        private set

    @IgnoredOnParcel
    var callMasking: Boolean = false
        private set

    @IgnoredOnParcel
    var qcEnabled: Boolean = false
        private set

    @IgnoredOnParcel
    var cardPaymentEnabled: Boolean = false
        private set

    @IgnoredOnParcel
    var cashFreePaymentEnabled: Boolean = false
        private set

    @IgnoredOnParcel
    var showCharges: Boolean = false
        private set

    companion object {
        const val START_TRIP = "start_trip"
        const val END_TRIP = "end_trip"
        const val FINISHED_LOADING = "finished_loading"
        const val REACHED_STOP = "reached_stop"
    }

    /**
     * Only `name` is printed; the other fields and all flags are left out.
     */
    override fun toString(): String {
        return "Name: ${name} ".trimMargin()
    }

    /**
     * Overwrites every flag from the current lists, so calling it repeatedly is harmless. With no
     * buttons and no parameters, everything ends up false.
     */
    fun validateData() {
        // Either name in the pair is enough. A screen whose only button is "Pickup-Failed" still
        // sets `hasPickUpButton`.
        this.hasPickUpButton = buttonFields.any {
            it.name == FieldsModel.BTN_FIELD_PICKED || it.name == FieldsModel.BTN_FIELD_PICKED_FAILED
        }

        this.hasRtoButton = buttonFields.any {
            it.name == FieldsModel.BTN_FIELD_RTO || it.name == FieldsModel.BTN_FIELD_RTO_FAILED
        }

        // "Returned" counts as delivery, not as RTO. A screen with only a "Returned" button sets
        // `hasDeliveryButton` and leaves `hasRtoButton` false.
        this.hasDeliveryButton = buttonFields.any {
            it.name == FieldsModel.BTN_FIELD_DELIVERED || it.name == FieldsModel.BTN_FIELD_UNABLE_DELIVER
                    || it.name == FieldsModel.BTN_FIELD_RETURNED
        }

        // These are exact matches on the screen's own `parameters`, separate from each field's
        // `parameters`. Unknown keys are ignored.
        this.qrScanEnabled = parameters.contains("scan_qr_code")
        this.arrivalNotificationEnabled = parameters.contains("arrival_notification")

        this.verifyItemsEnabled = parameters.contains("verify_items")
        this.captureAssetEnabled = parameters.contains("capture_assets")
        this.callMasking = parameters.contains("enable_call_masking")
        this.qcEnabled = parameters.contains("quality_check")
        this.cardPaymentEnabled = parameters.contains("card_payment")
        this.cashFreePaymentEnabled = parameters.contains("cashfree_payment")
        this.showCharges = parameters.contains("show_charges")
    }
}

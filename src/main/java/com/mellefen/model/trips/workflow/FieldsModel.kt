/*
 * Describes one input or button field of a workflow screen, read from JSON under the given
 * serialized keys and passed between Android components as a Parcelable. Its boolean flags are not
 * stored: each read checks whether the field's own `parameters` list contains a fixed key. The
 * extension at the end turns a field into a status string by accepting only the seven button names
 * held in the companion object.
 */
package com.mellefen.model.trips.workflow

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class FieldsModel(
        @SerializedName("data_type") var dataType: Int = 0,
        @SerializedName("field_type") var fieldType: Int = 0,
        @SerializedName("name") var name: String? = null,
        @SerializedName("parameters") var parameters: List<String>? = null,
        @SerializedName("display") var display: String? = null
) : Parcelable {

    /**
     * Each flag is recomputed on every read, so it follows later edits to `parameters`, and it is
     * false when that list is null.
     */
    @IgnoredOnParcel
    val signImageEnabled: Boolean
        get() = this.parameters?.contains("sign_image") ?: false

    @IgnoredOnParcel
    val podImageEnabled: Boolean
        get() = this.parameters?.contains("pod_image") ?: false

    @IgnoredOnParcel
    val confirmPopupEnabled: Boolean
        get() = this.parameters?.contains("confirmation_popup") ?: false

    @IgnoredOnParcel
    val scanOrderEnabled: Boolean
        get() = this.parameters?.contains("scan_order") ?: false

    /**
     * Names are matched exactly and case-sensitively against `name`.
     */
    companion object {
        const val BTN_FIELD_PICKED = "Picked"
        const val BTN_FIELD_DELIVERED = "Delivered"
        const val BTN_FIELD_PICKED_FAILED = "Pickup-Failed"
        const val BTN_FIELD_UNABLE_DELIVER = "Unable-To-Deliver"
        const val BTN_FIELD_RTO_FAILED = "Returned-To-Origin-Failed"
        const val BTN_FIELD_RTO = "Returned-To-Origin"
        const val BTN_FIELD_RETURNED = "Returned"
    }


}

/**
 * A null receiver or null name gives "". For example, "Delivered" returns "Delivered", while
 * "delivered" or "Cancelled" returns "".
 */
val FieldsModel?.findStatusByName: String
    get() {
        if (this?.name == null)
            return ""
        // `name` is a mutable var, so it cannot be smart-cast to non-null here; the elvis fallback
        // in the matching branch covers that.
        return when (this.name) {
            FieldsModel.BTN_FIELD_UNABLE_DELIVER,
            FieldsModel.BTN_FIELD_PICKED,
            FieldsModel.BTN_FIELD_RTO,
            FieldsModel.BTN_FIELD_RETURNED,
            FieldsModel.BTN_FIELD_PICKED_FAILED,
            FieldsModel.BTN_FIELD_DELIVERED,
            FieldsModel.BTN_FIELD_RTO_FAILED -> this.name ?: ""
            else -> ""
        }
    }

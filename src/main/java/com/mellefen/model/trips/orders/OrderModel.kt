/*
 * Holds one delivery order as Gson reads it from JSON and as it passes between Android components
 * through Parcelable. Computed properties turn the raw order type, status, payment and cash fields
 * into yes/no flags and amounts. Call validateData after the order is built to fill the formatted
 * expected time and the fixed-or-spot flag. Those two values are marked to be skipped when
 * parcelling, so a copy restored from a Parcel starts with null and false until validateData runs
 * again. updateOrderResponse replaces the pricing fields with values from a TripResponse.
 */
package com.mellefen.model.trips.orders

import android.os.Parcelable
import com.mellefen.model.trips.Assets
import com.mellefen.model.trips.CostComponentModel
import com.mellefen.model.trips.CustomerModel
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.address.ShippingAddressModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@Parcelize
data class OrderModel(
    val _id: Int? = null,
    val id: Long,
    var stopId: Long? = null,
    var tripId: Long? = null,
    @SerializedName("order_workflow_id")
    var orderWorkflowId: Int? = null,
    @SerializedName("shipping_address")
    val shippingAddress: ShippingAddressModel? = null,
    @SerializedName("pickup_address")
    val pickupAddress: ShippingAddressModel? = null,
    @SerializedName("num_of_stops")
    var numOfStops: Int? = null,
    @SerializedName("number")
    val number: String? = null,
    @SerializedName("reference_number")
    val referenceNumber: String? = null,
    @SerializedName("order_type")
    val orderType: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("pickup_datetime")
    var pickupDatetime: String? = null,
    @SerializedName("expected_delivery_time")
    var expectedDeliveryTime: String? = null,
    @SerializedName("cash_on_delivery")
    var cashOnDelivery: Double? = 0.0,
    @SerializedName(value = "shipping_charges")
    var shippingCharges: Double? = 0.0,
    @SerializedName(value = "cost_components")
    var costComponents: List<CostComponentModel>? = null,
    @SerializedName(value = "payment_mode")
    var paymentMode: String? = null,
    @SerializedName(value = "payment_status")
    var paymentStatus: String? = null,
    var items: List<String>? = null,
    var customer: CustomerModel? = null,
    @SerializedName("customer_contract")
    val customerContract: String? = null,
    @SerializedName("labour")
    var labour: Labour? = null,
    @SerializedName(value = "total_amount")
    var totalAmount: Double? = null,
    @SerializedName(value = "is_pod_required")
    var isPodRequired: Boolean? = false,
    @SerializedName(value = "is_otp_required")
    var isOtpRequired: Boolean? = false,
    @SerializedName(value = "otp")
    val otp: String? = null,
    @SerializedName(value = "assets")
    val assets: List<Assets>? = null,
    @SerializedName("is_items_verified")
    var isItemsVerified: Boolean? = false,
    @SerializedName(value = "is_assests_captured", alternate = ["is_assets_captured"])
    var isAssetsCaptured: Boolean? = false,
    @SerializedName(value = "call_masking")
    val callMasking: Boolean? = false,
    @SerializedName(value = "delivery_instructions")
    val deliveryInstructions: String? = null,
    @SerializedName("order_lines")
    var orderLines: List<SkuModel>? = null,
    @SerializedName("cash_collected")
    var cashCollected: Double = 0.00,
    @SerializedName("is_return_order")
    var isReturnOrder: Boolean? = true,
) : Parcelable {

    // Exact, case-sensitive match, so "Booking" gives false; fixedOrder and spotOrder below work
    // the same way.
    val booking: Boolean
        get() = orderType != null && orderType.equals("booking")

    val fixedOrder: Boolean
        get() = orderType != null && orderType.equals("subscription")

    val spotOrder: Boolean
        get() = orderType != null && orderType.equals("spot")

    // Only validateData sets this, as a display string in the device locale; it is null until then
    // or when the time cannot be parsed.
    @IgnoredOnParcel
    var expectedDateTime: String? = null
        private set

    // Same result as fixedOrder || spotOrder, but stored at validateData time rather than read
    // live from orderType.
    @IgnoredOnParcel
    var fixedOrSpotOrder = false
        private set

    // Case-insensitive, so "delivered" matches; a null status gives false.
    fun isDelivered(): Boolean {
        return status.equals(DELIVERED_STATUS, ignoreCase = true)
    }

    fun isUTD(): Boolean {
        return status.equals(UTD_STATUS, ignoreCase = true)
    }

    // Checks only "Returned", so Returned-To-Origin statuses give false.
    fun isRejected(): Boolean {
        return status.equals(RETURNED_STATUS, ignoreCase = true)
    }

    // Collected cash when present, otherwise the COD amount
    @IgnoredOnParcel
    val codPayment: Double
        get() = if (cashCollected > 0.0) cashCollected else cashOnDelivery ?: 0.00

    // True only for a positive COD amount, so null, zero or negative gives false.
    val cod: Boolean
        get() = if (cashOnDelivery != null) cashOnDelivery!! > 0.0 else false

    // Case-sensitive, so "paid" or "PAID" gives false, and so does a null paymentStatus.
    val paid: Boolean
        get() = paymentStatus.equals("Paid", ignoreCase = false)

    // Adds each line's actual total price; null or empty orderLines gives 0.0.
    fun getSumOfEachItemTotal(): Double {
        var sumOfItemTotal = 0.00
        orderLines?.let {
            for (orderLine in it) {
                sumOfItemTotal += orderLine.getActualTotalPrice()
            }
        }
        return sumOfItemTotal
    }


    // A null isItemsVerified counts as not verified, so verification is still needed when the
    // feature is on.
    fun needVerification(verifyItemEnabled: Boolean): Boolean {
        return verifyItemEnabled && isItemsVerified != true
    }

    // A null isAssetsCaptured counts as not captured.
    fun needAssetCapture(captureAssetEnabled: Boolean): Boolean {
        return captureAssetEnabled && isAssetsCaptured != true
    }

    // Overwrites the current values: a null cost list becomes an empty list, a null total becomes
    // 0.0, and paymentMode is copied even when null.
    fun updateOrderResponse(tripResponse: TripResponse) {
        costComponents = tripResponse.costComponents ?: ArrayList()
        totalAmount = tripResponse.totalAmount ?: 0.0
        paymentMode = tripResponse.paymentMode
    }

    // Null fields print as "null", for example "Order 42 - null<->R1 - Picked".
    override fun toString(): String {
        return ("Order " +
                id + " - " +
                number + "<->" +
                referenceNumber + " - " +
                status).trimMargin()
    }

    // Safe to call again: each run recomputes the flag and the display time from the current
    // fields.
    fun validateData() {
        fixedOrSpotOrder = (orderType == "subscription") || (orderType == "spot")
        this.pickupAddress?.validateAddress()
        this.shippingAddress?.validateAddress()
        expectedDeliveryTime?.let {
            // First try: whole seconds followed by a numeric zone offset, with English parsing so
            // the result does not depend on the device locale.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)
            try {
                formatter.parse(it)?.let { date ->
                    expectedDateTime = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(date.time)
                }
            } catch (e: ParseException) {
                try {
                    // Fallback for timestamps with microsecond precision
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH)
                    // Cuts the fraction to three digits so SSS can read it, for example ".123456"
                    // becomes ".123".
                    dateFormat.parse(it.replace(Regex("(\\.\\d{3})\\d+"), "$1"))?.let { date ->
                        expectedDateTime = SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.getDefault()).format(date.time)
                    }
                } catch (_e: ParseException) {
                    // If both patterns fail, the display time is cleared instead of keeping an
                    // older value.
                    expectedDateTime = null
                }
            }
        }
    }

    // The Delivered, Unable-To-Deliver and Returned values feed the case-insensitive status checks
    // above.
    companion object {
        const val ORDER_STATUS_NONE = ""
        const val PICKED_STATUS = "Picked"
        const val DELIVERED_STATUS = "Delivered"
        const val UTD_STATUS = "Unable-To-Deliver"
        const val RETURNED_STATUS = "Returned"
        const val RTO_STATUS = "Returned-To-Origin";
        const val RTO_FAILED_STATUS = "Returned-To-Origin-Failed";
        const val PICKUP_FAILED_STATUS = "Pickup-Failed";
    }
}

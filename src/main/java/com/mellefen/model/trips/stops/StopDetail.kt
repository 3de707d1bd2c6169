/*
 * Pairs a stop with its optional order and derives shippingAddress and totalOrderLines from them.
 * Both stay null and zero until validateData runs, and are skipped when parcelled, so an
 * unparcelled copy needs validateData again.
 */
package com.mellefen.model.trips.stops

import android.os.Parcelable

import com.mellefen.model.trips.address.ShippingAddressModel
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.orders.OrderReference
import com.mellefen.model.trips.workflow.FieldsModel

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class StopDetail(val stopModel: StopModel, val orderModel: OrderModel? = null) : Parcelable {

    /**
     *  Shipping address of the stop, falling back to the order's address
     */
    @IgnoredOnParcel
    var shippingAddress: ShippingAddressModel? = null
        private set
    @IgnoredOnParcel
    var totalOrderLines: Int = 0
        private set

    fun isNew(): Boolean = "New".equals(stopModel.status, true)
    fun isInProgress(): Boolean = "In-Progress".equals(stopModel.status, true)
    fun isCompleted(): Boolean = "Completed".equals(stopModel.status, true)

    /**
     * Only exact "Pickup" and "Delivery" match, case-sensitively; any other stop type gets the
     * return field.
     */
    fun getDefaultField(): FieldsModel {
        return when (stopModel.stopType) {
            "Pickup" -> FieldsModel(name = "Picked", display = "Pick up")
            "Delivery" -> FieldsModel(name = "Delivered", display = "Deliver")
            else -> FieldsModel(name = "Returned-To-Origin", display = "Return")
        }
    }

    fun getToOrderReference(): OrderReference? {
        // Null without an order; an order with a null number makes !! throw.
        return orderModel?.let { OrderReference(it.id, it.number!!, it.referenceNumber, stopModel.packages) }
    }

    fun validateData() {
        stopModel.validateData()
        orderModel?.validateData()

        shippingAddress = stopModel.shippingAddress ?: orderModel?.shippingAddress

        // Hub stops take the count from the stop; others prefer packages, then order lines
        totalOrderLines = stopModel.packages?.size ?: 0
        // Example: a non-hub stop without packages whose order has 3 lines gives 3; a hub stop
        // ignores packages and uses its own count or 0.
        if (stopModel.hubOrHubReturnStop)
            totalOrderLines = stopModel.totalOrderLines ?: 0
        else if (totalOrderLines == 0)
            totalOrderLines = orderModel?.orderLines?.size ?: 0
    }

    override fun toString(): String {
        return """${stopModel.toString()} -> [$orderModel]""".trimMargin()
    }

    fun isStopPending() = "New".equals(stopModel.status, true) || "In-Progress".equals(stopModel.status, true)

    companion object {

        fun transform(stopModel: StopModel): StopDetail {
            // Uses the order embedded in the stop; validateData is left to the caller.
            return StopDetail(stopModel, stopModel.order)
        }
    }
}

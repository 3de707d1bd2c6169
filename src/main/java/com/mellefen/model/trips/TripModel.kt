/*
 * Represents one trip parsed by Gson, holding its timestamps, status, customers, pickup hub,
 * stops, order and workflows. The status helpers compare the status string with the companion
 * constants, ignoring case. updateTripResponse merges a server TripResponse into the mutable
 * timestamps and status. validateData passes validation down to the pickup hub address and to each
 * customer.
 */
package com.mellefen.model.trips

import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.stops.StopModel
import com.mellefen.model.trips.workflow.TripWorkFlow
import com.mellefen.model.user.SupportPhoneNumber
import com.google.gson.annotations.SerializedName

/**
 * Gson fills pickupHub from either the "pickup_hub" or the "hub" JSON key.
 */
data class TripModel(
	@SerializedName("id")
	val id: Long = 0L,
	@SerializedName("trip_number")
	val tripNumber: String,
	@SerializedName("trip_workflow_id")
	var tripWorkFlowId: Int,
	@SerializedName("scheduled_at")
	val scheduledAt: String? = null,
	@SerializedName("started_at")
	var startedAt: String? = null,
	@SerializedName("loaded_at")
	var loadedAt: String? = null,
	@SerializedName("status")
	var status: String? = null,
	@SerializedName("customers")
	var customers: List<CustomerModel>? = null,
	@SerializedName(value = "pickup_hub",alternate = ["hub"])
	val pickupHub: HubModel? = null,
	@SerializedName("trip_extra_charge_limit")
	val tripExtraChargeLimit: Double? = null,
	@SerializedName("pickup_order_ref_num")
	val pickupOrderRefNum: List<String>? = null,
	@SerializedName("rto_order_ref_num")
	val rtoOrderRefNum: List<String>? = null,
	@SerializedName("support_phone_number")
	val supportPhoneNumber: List<SupportPhoneNumber>? = emptyList(),
	@SerializedName("trip_plan_polylines")
	val tripPlanPolylines: List<String>? = null,
	@SerializedName("is_trip_optimized")
	val isTripOptimized: Boolean? = null
) {
	/**
	 * These body properties are still filled by Gson, but they are left out of the data class
	 * equals, hashCode, copy and componentN.
	 */
	@SerializedName("order")
	var order: OrderModel? = null

	@SerializedName("stops")
	var stops: MutableList<StopModel> = mutableListOf()

	@SerializedName("trip_workflows")
	var tripWorkflows: List<TripWorkFlow> = emptyList()

	/**
	 * A null status gives false, while "accepted" or "ACCEPTED" gives true.
	 */
	fun isAccepted() = status.equals(TRIP_STATUS_ACCEPTED, true)

	fun isAllStopsDone() = status.equals(TRIP_STATUS_ALL_STOP_DONE, true)

	fun validateData() {
		pickupHub?.address?.validateAddress()
		customers?.forEach { customer ->
			customer.validateData()
		}
	}

	/**
	 * A null or empty loadedAt or startedAt keeps the current value, but status is always
	 * overwritten, even with null.
	 */
	fun updateTripResponse(tripResponse: TripResponse) {
		tripResponse.loadedAt?.takeIf {
			it.isNotEmpty()
		}?.let {
			loadedAt = it
		}
		tripResponse.startedAt?.takeIf {
			it.isNotEmpty()
		}?.let {
			startedAt = it
		}
		status = tripResponse.status
	}

	override fun toString(): String {
		// For example, id 5, number "T12" and status "New" give "ID: 5 - T12 - New".
		return "ID: $id - $tripNumber - $status".trimMargin()
	}

	companion object {
		const val TRIP_STATUS_NEW = "New"
		const val TRIP_STATUS_FINISH_LOADING = "Vehicle-Loading"
		const val TRIP_STATUS_IN_PROGRESS = "In-Progress"
		const val TRIP_STATUS_COMPLETED = "Completed"
		const val TRIP_STATUS_ACCEPTED = "Accepted"
		const val TRIP_STATUS_ALL_STOP_DONE = "All-Stops-Done"
	}
}

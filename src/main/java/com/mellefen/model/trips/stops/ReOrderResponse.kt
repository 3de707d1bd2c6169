/*
 * Gson-mapped reply carrying a stop id, an optional TripWorkFlow and a mutable status read from
 * the trip_status key.
 */
package com.mellefen.model.trips.stops

import com.mellefen.model.trips.workflow.TripWorkFlow
import com.google.gson.annotations.SerializedName

data class ReOrderResponse(

    @SerializedName("stop_id")
    val stopId: Long,

    @SerializedName("order_workflow")
    val orderWorkflow: TripWorkFlow? = null,

    @SerializedName("trip_status")
    var status: String? = null
)

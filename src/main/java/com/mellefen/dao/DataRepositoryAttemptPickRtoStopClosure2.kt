/*
 * Records a pickup or return-to-origin attempt for the stops whose orders the driver scanned, as a
 * suspend function with no arguments that returns the server's TripResponse. It matches the
 * scanned codes against the trip's pending stops and adds the matched order numbers to the
 * caller's request JSON. It then adds location details, posts the request with the trip's dispatch
 * id, marks the response as synced and pushes analytics events.
 */
package com.mellefen.dao

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.google.gson.JsonObject

internal class DataRepositoryAttemptPickRtoStopClosure2(
    private val tripDetail: TripDetail?,
    private val requestJson: JsonObject,
    private val repository: DataRepository,
    private val scannedOrderList: List<String>
) : suspend () -> TripResponse {

    override suspend fun invoke(): TripResponse {
        // A missing trip fails with a 404 ApiServiceException before any request is built.
        val currentTripDetail =
            tripDetail ?: throw ApiServiceException(404, "Trip Details not found")
        val dispatchId = currentTripDetail.tripModel.id
        // The `!!` means a trip with no current stop, or a stop with no type, throws here instead
        // of producing a request.
        val stopType = currentTripDetail.currentStopDetail?.stopModel?.stopType!!
        val pendingStopDetails = currentTripDetail.pendingStopDetails
        // Keep pending stops whose order number or reference number was scanned
        val filteredStops = pendingStopDetails.filter { stopDetail ->
            scannedOrderList.any { scannedOrder ->
                (stopDetail.orderModel?.number == scannedOrder) ||
                    (stopDetail.orderModel?.referenceNumber == scannedOrder)
            }
        }

        // Matching works on either number, but the number alone is sent, and the set removes
        // duplicates: scanning "R1" and "A1" for a stop with number "A1" and reference "R1" gives
        // {"A1"}.
        val orderList = filteredStops.map { it.orderModel?.number!! }.toSet()
        // If no scanned code matched a pending stop, the call fails with a 404 and no request is
        // sent.
        if (orderList.isEmpty())
            throw ApiServiceException(404, "Order Number not found")

        requestJson.addProperty("screen_name", currentTripDetail.currentScreen.name)
        // Only "Pickup" goes to pickup_order_list, and every other stop type fills rto_order_list,
        // while the unused key is given the string "[]".
        if (stopType == "Pickup") {
            requestJson.add("pickup_order_list", repository.gson.toJsonTree(orderList))
            requestJson.addProperty("rto_order_list", "[]")
        } else {
            requestJson.addProperty("pickup_order_list", "[]")
            requestJson.add("rto_order_list", repository.gson.toJsonTree(orderList))
        }

        repository.addLocationDetails(requestJson)
        val dataSource = repository.dataSource
        val responseModel: TripResponse = dataSource.apiService.attemptStop(dispatchId, requestJson)
        responseModel.sync = true
        // Only "Pickup" and "Return" stops push an attempt event, and other types push none.
        if (stopType == "Pickup")
            dataSource.ctPushEvent("Pickup Attempted", TripDetail.getTripStopPropertyMap(currentTripDetail,dataSource.tripPreferences))
        else if (stopType == "Return")
            dataSource.ctPushEvent("RTO Attempted", TripDetail.getTripStopPropertyMap(currentTripDetail,dataSource.tripPreferences))

        // The status check ignores case, so "all-stops-done" also pushes the event.
        if ("All-Stops-Done".equals(responseModel.status, true)) {
            val propertyMap: Map<String, Any?> =
                TripDetail.getTripStopPropertyMap(currentTripDetail,dataSource.tripPreferences)
            dataSource.ctPushEvent("All Stops Done", propertyMap)
        }
        return responseModel
    }
}

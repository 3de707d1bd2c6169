/*
 * Builds the JSON body for a booking decision on an order: it adds the order id, the action and
 * the dispatch id, then location details from the repository.
 */
package com.mellefen.dao

import com.mellefen.model.trips.orders.OrderModel
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

internal class DataRepositoryBookingDecisionRequestJsonClosure(
    private val orderModel: OrderModel,
    private val action: String,
    private val dispatchId: Long,
    private val repository: DataRepository
) : suspend (CoroutineScope) -> JsonObject {

    override suspend fun invoke(scope: CoroutineScope): JsonObject {
        val requestJson = JsonObject()
        requestJson.addProperty("order_id", orderModel.id.toString())
        requestJson.addProperty("action", action)
        // Both ids are sent as strings, not as JSON numbers.
        requestJson.addProperty("dispatch_id", dispatchId.toString())
        repository.addLocationDetails(requestJson)
        return requestJson
    }
}

/*
 * Looks up the current trip, then submits all scanned orders under the associate name, reporting
 * Loading and then the repository's scan result.
 */
package com.mellefen.ui.scan

import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class PackageScanViewModelScanOrderClosure(
    private val callback: (ResultState<TripDetail>) -> Unit,
    private val viewModel: PackageScanViewModel,
    private val associateName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        val tripDetails = viewModel.dataRepository.getTripDetails()
        // Any result other than Success gives a null tripId, and the orders are still submitted.
        val tripId = if(tripDetails is ResultState.Success)
            tripDetails.data.tripModel.id else null
        val result = viewModel.dataRepository.scanOrder(associateName, viewModel.scannedOrders, tripId)
        callback(result)
    }
}

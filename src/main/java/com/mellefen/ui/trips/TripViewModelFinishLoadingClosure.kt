/*
 * Runs the finish-loading step for the trip held by the view model, reporting through a callback
 * that takes an optional stop and a ResultState. Each call first emits Loading and then ends in
 * one outcome. The outcome is an error when no trip is loaded, a 404 error that carries a
 * still-pending stop, or an immediate success when the trip is already In-Progress. Otherwise the
 * repository's reply decides the next step, and exceptions from that branch become an error
 * result.
 */
package com.mellefen.ui.trips

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TripViewModelFinishLoadingClosure(
    private val callback: (StopDetail?, ResultState<TripResponse>) -> Unit,
    private val model: TripViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(null, ResultState.Loading())
        val tripDetail: TripDetail? = model.tripData
        if (tripDetail == null) {
            val exception = ApiServiceException(0, "Something went wrong. Try again")
            callback(null, ResultState.Error(exception))
        } else {
            val inValidatedStop: StopDetail? = tripDetail.findPendingFinishLoading()
            if (inValidatedStop != null) {
                val exception = ApiServiceException(404, "Need to verify all pending packages")
                callback(inValidatedStop, ResultState.Error(exception))
            } else if (tripDetail.tripModel.status.equals("In-Progress", ignoreCase = true)) {
                // In-Progress trips skip the network call: the local detail is validated and its
                // current status is returned as a success.
                tripDetail.validateTripDetail()
                callback(null, ResultState.Success(TripResponse(tripDetail.tripModel.status)))
            } else {
                try {
                    val resultState: ResultState<TripResponse> = model.dataRepository.finishLoading(tripDetail)
                    if (resultState is ResultState.Success<TripResponse>) {
                        val tripResponse: TripResponse = resultState.data
                        // A Completed reply ends the trip through onTripCompleted, and then the
                        // repository result is forwarded unchanged.
                        if ("Completed".equals(tripResponse?.status, ignoreCase = true)) {
                            model.onTripCompleted(tripDetail)
                            callback(null, resultState)
                        } else if (tripResponse?.sync != true) {
                            model.dataRepository.updateFinishedLoading(tripDetail, tripResponse)
                            model._tripDetails.value = ResultState.Success(tripDetail)
                            callback(null, resultState)
                        } else {
                            withContext(Dispatchers.Main, TripViewModelFinishLoadingClosure1x1(model))
                        }
                    } else callback(null, resultState)
                } catch (e: Exception) {
                    val apiException: ApiServiceException = ApiValidationUtil.validateApiException(e, defaultMessage = "Failed to Finish Loading")
                    callback(null, ResultState.Error(apiException))
                }
            }
        }
    }
}

/*
 * Asks for an OTP to be sent again for the loaded trip, emitting Loading first and then one final
 * ResultState through the callback.
 */
package com.mellefen.ui.trips

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.auth.OTPResponse
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class TripViewModelResendOtpClosure(
    private val callback: (ResultState<OTPResponse>) -> Unit,
    private val model: TripViewModel,
    private val stopId: Long?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        val tripDetail: TripDetail? = model.tripData
        // Without loaded trip data there is no trip id to send, so an error is reported and the
        // repository is not called.
        if (tripDetail == null) {
            val exception = ApiServiceException(0, "Something went wrong. Try again")
            callback(ResultState.Error(exception))
        } else {
            // stopId may be null and is passed to resendOtp unchanged, alongside the trip id.
            val resultState: ResultState<OTPResponse> = model.dataRepository.resendOtp(tripDetail.tripModel.id, stopId)
            callback(resultState)
        }
    }
}

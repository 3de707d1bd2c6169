/*
 * Validates a single trip against the trip preferences, and wraps that same trip object in
 * ResultState.Success when validation passes.
 */
package com.mellefen.dao

import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import kotlinx.coroutines.CoroutineScope

class DataRepositoryGetTripDetailsClosure2(private val tripDetails: TripDetail,private val repository: DataRepository) :
    suspend (CoroutineScope) -> ResultState<TripDetail> {
    override suspend fun invoke(scope: CoroutineScope):ResultState<TripDetail>{
        return try {
            TripDetail.validateTripDetail(tripDetails,repository.dataSource.tripPreferences)
            ResultState.Success(tripDetails)
        } catch (exception: Exception) {
            ResultState.Error(ApiValidationUtil.validateApiException(exception))
        }
    }
}

/*
 * Validates each pending trip against the trip preferences, and returns the original list
 * unchanged only when every trip passes.
 */
package com.mellefen.dao

import com.mellefen.model.trips.TripDetail
import kotlinx.coroutines.CoroutineScope

class DataRepositoryGetPendingTripDetailsClosure2(private val pendingTripDetails: List<TripDetail>,private val repository: DataRepository) :
    suspend (CoroutineScope) -> List<TripDetail> {
    override suspend fun invoke(scope: CoroutineScope):List<TripDetail>{
         return try {
            for (trip in pendingTripDetails){
                TripDetail.validateTripDetail(trip,repository.dataSource.tripPreferences)
            }
                pendingTripDetails
            } catch (exception: Exception) {
                emptyList()
            }
    }
}

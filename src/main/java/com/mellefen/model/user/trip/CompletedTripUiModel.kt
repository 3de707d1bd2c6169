package com.mellefen.model.user.trip

/**
 * @see UserTripResponse
 */
data class CompletedTripUiModel(
        val tripParams: UserTripResponse.TripParams,
        val trips: Map<String, List<TripResult>>,
        val totalTripCount: Int
)

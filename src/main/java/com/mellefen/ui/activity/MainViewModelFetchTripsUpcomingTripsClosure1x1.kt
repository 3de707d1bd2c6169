/*
 * Wraps each trip list it receives, even an empty one, in ResultState.Success and posts it to the
 * view model's _pendingTrips.
 */
package com.mellefen.ui.activity

import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState

internal class MainViewModelFetchTripsUpcomingTripsClosure1x1(
    private val model: MainViewModel
) : (List<TripDetail>) -> Unit {

    override fun invoke(trips: List<TripDetail>) {
        model._pendingTrips.postValue(ResultState.Success(trips))
    }
}

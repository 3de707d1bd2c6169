/*
 * Loads the fleet owner's driver trips and handles driver reassignment. Construction starts a
 * fetch that publishes Loading and then the repository result through foDriverTrips. On success
 * the fetch also records, in tripDriverIds, the distinct ids of drivers already assigned to trips.
 * changeDriver reports its progress to a callback rather than to LiveData.
 */
package com.mellefen.ui.fleetowner.trips

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import com.mellefen.dao.FleetOwnerRepository
import com.mellefen.model.SuccessResponse
import com.mellefen.model.user.fleetowner.DriverTripModel
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState

import javax.inject.Inject

import kotlinx.coroutines.launch

class TripListViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val foRepository: FleetOwnerRepository
) : BaseAndroidViewModel(application, savedStateHandle) {

    /**
     * Stays null until a fetch succeeds; a failed fetch keeps the previous value.
     */
    var tripDriverIds: LongArray? = null

    private val _foDriverTrips = MutableLiveData<ResultState<List<DriverTripModel>>>()

    val foDriverTrips: LiveData<ResultState<List<DriverTripModel>>>
        get() = _foDriverTrips

    init {
        fetchDriverTrips()
    }

    fun fetchDriverTrips() {
        viewModelScope.launch {
            _foDriverTrips.value = ResultState.Loading()
            val result = foRepository.getFoDriverTrips()
            if (result is ResultState.Success) {
                // Trips with no driver are skipped and toSet drops repeats, so drivers 4, 4 and 7
                // give [4, 7].
                tripDriverIds =
                    result.data.filter { it.driver != null }.map { it.driver!!.id }.toSet()
                        .toLongArray()
            }
            // Published after tripDriverIds is updated, so observers that react to success already
            // see the new ids.
            _foDriverTrips.value = result
        }
    }

    fun changeDriver(
        tripId: Long,
        driverId: Long,
        callback: (state: ResultState<SuccessResponse>) -> Unit
    ) {
        // Loading is delivered at once, before the coroutine starts. The result comes later from
        // viewModelScope and never arrives if the ViewModel is cleared first.
        callback(ResultState.Loading())
        viewModelScope.launch {
            val result = foRepository.changeDriverTrip(tripId, driverId)
            callback(result)
        }
    }
}

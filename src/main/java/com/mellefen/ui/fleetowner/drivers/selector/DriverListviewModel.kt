/*
 * Loads the fleet owner's drivers from the repository and exposes them as a ResultState through
 * LiveData. It emits Loading first, then either the filtered success list or the repository's
 * non-success result unchanged.
 */
package com.mellefen.ui.fleetowner.drivers.selector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.FleetOwnerRepository
import com.mellefen.model.user.fleetowner.FoDriver
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.launch

class DriverListviewModel @Inject constructor(
    private val foRepository: FleetOwnerRepository
) : ViewModel() {

    private val _drivers = MutableLiveData<ResultState<List<FoDriver>>>()

    val drivers: LiveData<ResultState<List<FoDriver>>> get() = _drivers

    fun fetchDrivers(driverIds : LongArray) {

        viewModelScope.launch {
            // Loading is set before the suspend call, so observers see it while the request runs.
            _drivers.value = ResultState.Loading()
            val result = foRepository.getFoDrivers()

            // Keeps active or onboarding drivers that are not already on the trip
            _drivers.value = if(result is ResultState.Success)
                ResultState.Success(result.data.filter { fleet ->
                    val status = fleet.status
                    // Each driver's id is checked by scanning the array. For example, ids [3, 7]
                    // drop drivers 3 and 7 whatever their status.
                    val notArrayed = !driverIds.contains(fleet.id)
                    // The match ignores case, so "Active" or "ONBOARDING" pass and any other
                    // status, such as "inactive", is dropped.
                    val isValid = status.equals("active", ignoreCase = true) || status.equals("onboarding", ignoreCase = true)
                    notArrayed && isValid
                }) else result
        }
    }

}

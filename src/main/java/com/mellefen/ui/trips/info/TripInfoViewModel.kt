/*
 * Exposes a trip's detail and its travelled distance to the UI. Construction immediately starts a
 * detail fetch in viewModelScope. The distance StateFlow stays at 0.0 until updateGPSDistance
 * reads the stored value from trip preferences.
 */
package com.mellefen.ui.trips.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TripInfoViewModel @Inject constructor(private val repository: DataRepository) : ViewModel() {

    private val _tripDetail: MutableLiveData<ResultState<TripDetail>> = MutableLiveData()
    val tripDetail: LiveData<ResultState<TripDetail>>
        get() = _tripDetail

    private val _travelDistance: MutableStateFlow<Double> = MutableStateFlow(value = 0.0)
    val travelDistance: StateFlow<Double> = _travelDistance.asStateFlow()

    init {
        fetchTripInfo()
    }

    fun updateGPSDistance() {
        viewModelScope.launch {
            _travelDistance.value = repository.dataSource.tripPreferences.getTravelDistanceInKm()
        }
    }

    fun fetchTripInfo() {
        viewModelScope.launch {
            // Loading is set before the suspend call, so observers see a pending state until the
            // repository result replaces it.
            _tripDetail.value = ResultState.Loading()
            _tripDetail.value = repository.getTripDetails()
        }
    }
}

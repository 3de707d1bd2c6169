/*
 * Drives a completed-trips screen: callers pass a DateFilter, which prev, next or changeDate shift
 * before fetchMyTrips publishes the date label, a today flag, a Loading state and then the
 * repository result. The driver id and the date filter are read from SavedStateHandle keys, so
 * whatever writes those keys decides whose trips load and what dateFilterFlow emits.
 */
package com.mellefen.ui.user.trips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.user.trip.CompletedTripUiModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.earnings.filter.DateFilter
import com.mellefen.ui.earnings.filter.DateModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull

class MyTripViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    private val dataRepository: DataRepository) : ViewModel() {

    private val _uiDate = MutableStateFlow("")
    val uiDate = _uiDate.asStateFlow()

    private val _isToday = MutableStateFlow(false)
    val isToday = _isToday.asStateFlow()

    /**
     * Stays null until the key is set, and that null is passed as is to getCompletedTrips.
     */
    private val selectedDriverId =  savedStateHandle.getStateFlow<Long?>("selected_driver_id", null)

    /**
     * mapNotNull drops null DateModels, so nothing is emitted until the key holds a value; each
     * new DateModel builds a fresh filter.
     */
    val dateFilterFlow = savedStateHandle.getStateFlow<DateModel?>("date_filter_key", null).mapNotNull {
        it?.let {
            DateFilter.createFilter(it)
        }
    }

    private val _trips = MutableLiveData<ResultState<CompletedTripUiModel>>()
    val trips: LiveData<ResultState<CompletedTripUiModel>> = _trips

    fun fetchMyTrips(dateFilter: DateFilter) {
        viewModelScope.launch {
            _uiDate.value = dateFilter.getSelectedUIDateFormat()
            _isToday.value = dateFilter.isToday()
            // Loading is posted before the suspending repository call, so observers see it until
            // the result replaces it.
            _trips.value = ResultState.Loading()
            _trips.value = dataRepository.getCompletedTrips(dateFilter.toLocalDatePair,
                selectedDriverId.value)
        }
    }

    /**
     * The caller's filter is changed in place before fetching, so the fetch reads the shifted
     * range.
     */
    fun prev(dateFilter: DateFilter) {
        viewModelScope.launch {
            dateFilter.prev()
            withContext(Dispatchers.Main) {
                fetchMyTrips(dateFilter)
            }
        }
    }

    fun next(dateFilter: DateFilter) {
        viewModelScope.launch {
            dateFilter.next()
            withContext(Dispatchers.Main) {
                fetchMyTrips(dateFilter)
            }
        }
    }

    fun changeDate(dateFilter: DateFilter, milliSeconds: Long) {
        viewModelScope.launch {
            dateFilter.setDate(milliSeconds)
            withContext(Dispatchers.Main) {
                fetchMyTrips(dateFilter)
            }
        }
    }

}

/*
 * Exposes earnings for a date range chosen through a DateFilter: the date label and a today flag
 * as StateFlows, and the fetch result as LiveData. The filter comes from a DateModel kept in
 * SavedStateHandle, and the driver id also comes from saved state. prev, next and changeDate
 * change the given filter first, then call fetchEarnings, which sets the label and flag, posts
 * Loading and then posts the repository result.
 */
package com.mellefen.ui.earnings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.earnings.EarningUiModel
import com.mellefen.mvvm.ResultState
import com.mellefen.ui.earnings.filter.DateFilter
import com.mellefen.ui.earnings.filter.DateModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EarningViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dataRepository: DataRepository
) : ViewModel() {
    /**
     * Assigned in init; it only emits once a DateModel has been saved.
     */
    val dateFilterFlow: Flow<DateFilter>

    private val _uiDate = MutableStateFlow("")
    val uiDate: StateFlow<String> = _uiDate.asStateFlow()

    private val _isToday = MutableStateFlow(false)
    val isToday: StateFlow<Boolean> = _isToday.asStateFlow()

    private val _earnings = MutableLiveData<ResultState<EarningUiModel>>()
    val earnings: LiveData<ResultState<EarningUiModel>>
        get() = _earnings

    fun fetchEarnings(dateFilter: DateFilter) {
        viewModelScope.launch {
            _uiDate.value = dateFilter.getSelectedUIDateFormat()
            _isToday.value = dateFilter.isToday()
            // Loading is posted before the repository call suspends, so observers can show
            // progress until the result replaces it.
            _earnings.postValue(ResultState.Loading())
            // The driver id is read at call time and is null while no "selected_driver_id" is
            // saved.
            _earnings.postValue(
                dataRepository.getEarnings(
                    dateFilter.toLocalDatePair,
                    selectedDriverId.value
                )
            )
        }
    }

    fun prev(dateFilter: DateFilter) {
        viewModelScope.launch {
            dateFilter.prev()
            // The filter is moved before fetching so the fetch uses the new range.
            withContext(Dispatchers.Main) { fetchEarnings(dateFilter) }
        }
    }

    fun next(dateFilter: DateFilter) {
        viewModelScope.launch {
            dateFilter.next()
            withContext(Dispatchers.Main) { fetchEarnings(dateFilter) }
        }
    }

    fun changeDate(dateFilter: DateFilter, milliSeconds: Long) {
        viewModelScope.launch {
            dateFilter.setDate(milliSeconds)
            withContext(Dispatchers.Main) { fetchEarnings(dateFilter) }
        }
    }

    /**
     * Initialised at construction, before fetchEarnings can be called.
     */
    private var selectedDriverId: StateFlow<Long?> =
        savedStateHandle.getStateFlow("selected_driver_id", null)


    init {
        val dateFilterModelStateFlow: Flow<DateModel?> =
            savedStateHandle.getStateFlow("date_filter_key", null)
        //Converting DateModel into DateFilter
        dateFilterFlow = dateFilterModelStateFlow.mapNotNull { dateModel ->
            dateModel?.let { DateFilter.createFilter(it) }
        }
    }

}

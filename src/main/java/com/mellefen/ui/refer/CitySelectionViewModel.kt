/*
 * Loads the city list once, when the view model is created, and exposes it as a StateFlow of
 * UiState that stays null until loading begins.
 */
package com.mellefen.ui.refer

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.IdName
import com.mellefen.mvvm.ResultState
import com.mellefen.mvvm.UiState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CitySelectionViewModel @Inject constructor(
    application: Application,
    private val dataRepository: DataRepository
) : AndroidViewModel(application) {

    val cityListFlow = MutableStateFlow<UiState<List<IdName>>?>(null)

    init {
        fetchCities()
    }

    private fun fetchCities() {
        viewModelScope.launch {
            // This replaces any earlier state with a fresh loading state, and the copies below
            // build on this value.
            cityListFlow.value = UiState(isLoading = true)
            // No branch handles a Loading result, so in that case the state stays in its loading
            // form.
            when (val result = dataRepository.getCityList()) {
                is ResultState.Loading -> {

                }

                is ResultState.Success -> {
                    cityListFlow.value = cityListFlow.value?.copy(data = result.data, isLoading = false, error = null)
                }

                is ResultState.Error -> {
                    // On error, any data the current state holds is kept and the exception is
                    // stored next to it.
                    cityListFlow.value = cityListFlow.value?.copy(data = cityListFlow.value?.data, error = result.exception, isLoading = false)
                }
            }
        }
    }
}

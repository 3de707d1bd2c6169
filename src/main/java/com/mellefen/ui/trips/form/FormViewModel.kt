/*
 * Loads the validation form for one trip screen from the repository and publishes its progress
 * through a LiveData that moves from Loading to either Success or Error.
 */
package com.mellefen.ui.trips.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.trips.form.FormDataModel
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

class FormViewModel @Inject constructor(private val repository: DataRepository) : ViewModel() {

    private val _formModel = MutableLiveData<ResultState<FormDataModel>>()
    /**
     * Observers get a read-only view, and only this class writes the state.
     */
    val formModel = _formModel as LiveData<ResultState<FormDataModel>>

    fun fetchFormByScreen(tripId: Long, screenName: String) {
        viewModelScope.launch {
            try {
                _formModel.value = ResultState.Loading()
                // Each call starts its own coroutine in viewModelScope, which is cancelled when
                // the view model is cleared. Any exception from the repository becomes an Error
                // built by ApiValidationUtil instead of escaping.
                val response = repository.tripValidationByScreen(tripId, screenName)
                _formModel.value = ResultState.Success(response)
            } catch (e: Exception) {
                _formModel.value = ResultState.Error(ApiValidationUtil.validateApiException(e))
            }
        }
    }
}

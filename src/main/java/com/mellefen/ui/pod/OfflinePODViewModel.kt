/*
 * Loads proof-of-delivery records from the repository and publishes them as LiveData result state.
 * Loading starts from init, and fetchPODList can be called again to reload; each run emits
 * Loading, then Success or Error.
 */
package com.mellefen.ui.pod

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

class OfflinePODViewModel @Inject constructor(
    private val dataRepository: DataRepository
) : ViewModel() {

    private val _podList = MutableLiveData<ResultState<List<PODModel>>>()
    val podList: LiveData<ResultState<List<PODModel>>> = _podList


    init {
        fetchPODList()
    }

    fun fetchPODList() {
        // Assigning value directly instead of using postValue means this method must be called on
        // the main thread.
        _podList.value = ResultState.Loading()
        viewModelScope.launch {
            try {
                val data = dataRepository.getPodList()
                // Null entries from the repository are dropped, so observers only receive non-null
                // models.
                _podList.value = ResultState.Success(data.filterNotNull())
            } catch (e: Exception) {
                val exception = ApiValidationUtil.validateApiException(e)
                _podList.value = ResultState.Error(exception)
            }
        }
    }
}

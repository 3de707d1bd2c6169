/*
 * Looks up a fleet owner by mobile number and sends a request by id through the repository. Each
 * outcome is published on its own LiveData, first as Loading and then as the repository's
 * ResultState.
 */
package com.mellefen.ui.user.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.SuccessResponse
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.launch

class FORequestViewModel @Inject constructor(
    private val repository: DataRepository
) : ViewModel() {

    val searchFoResponse = MutableLiveData<ResultState<FleetOwnerDetail>>()
    val sendRequestResponse = MutableLiveData<ResultState<SuccessResponse>>()

    fun searchFleetOwner(mobileNumber: String) {
        // Set before launching so observers see Loading first; overlapping calls each launch a
        // coroutine, and the last one to finish sets the final value.
        searchFoResponse.value = ResultState.Loading()
        viewModelScope.launch {
            // viewModelScope dispatches on the main thread, so assigning value directly is
            // allowed.
            searchFoResponse.value = repository.searchFleetOwner(mobileNumber)
        }
    }

    fun sendRequest(id: Long) {
        sendRequestResponse.value = ResultState.Loading()
        viewModelScope.launch {
            sendRequestResponse.value = repository.requestToFleetOwner(id)
        }
    }
}

/*
 * Runs the invite-driver requests on viewModelScope. The city list comes back through a callback,
 * while driver search and invitation results go to two LiveData fields. Each call reports Loading
 * first, then the repository's result.
 */
package com.mellefen.ui.fleetowner.drivers.add

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.dao.FleetOwnerRepository
import com.mellefen.model.IdName
import com.mellefen.model.SuccessResponse
import com.mellefen.model.user.DriverDetail
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.launch

class InviteDriverViewModel @Inject constructor(
    internal val dataRepository: DataRepository,
    private val repository: FleetOwnerRepository
) : ViewModel() {
    val searchDriverResponse = MutableLiveData<ResultState<DriverDetail>>()
    val sendInvitationResponse = MutableLiveData<ResultState<SuccessResponse>>()

    /**
     * Results reach only this callback, not LiveData. Loading is delivered synchronously, before
     * the coroutine starts.
     */
    fun fetchCityList(callback: (ResultState<List<IdName>>) -> Unit) {
        callback(ResultState.Loading())
        viewModelScope.launch {
            callback(dataRepository.getCityList())
        }
    }

    fun searchDriverByNumber(mobNumber: String) {
        searchDriverResponse.value = ResultState.Loading()
        viewModelScope.launch {
            // viewModelScope resumes on the main dispatcher, so assigning value here is allowed.
            searchDriverResponse.value = repository.searchDriver(mobNumber)
        }
    }

    fun sendInvitation(name: String, mobNumber: String) {
        sendInvitationResponse.value = ResultState.Loading()
        viewModelScope.launch {
            // Repeated calls launch separate coroutines, and the last one to finish sets the final
            // value.
            sendInvitationResponse.value = repository.sendInvitation(name, mobNumber)
        }
    }
}

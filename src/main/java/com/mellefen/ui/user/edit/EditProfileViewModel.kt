/*
 * Backs the edit-profile screen. On creation it loads the state list, the city list and the
 * driver's details into LiveData. It also offers callback-based calls for fetching states,
 * fetching cities by state, uploading a photo and saving the profile. Each of these callback
 * methods first reports Loading synchronously, then launches in viewModelScope and passes on the
 * repository's ResultState. updateProfile reads the cached driver details, so it depends on the
 * initial load having succeeded.
 */
package com.mellefen.ui.user.edit

import android.app.Application
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.IdName
import com.mellefen.model.SuccessResponse
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.UploadPicResponse
import com.mellefen.model.user.profile.ProfileUpdateRequest
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    private val dataRepository: DataRepository
) : BaseAndroidViewModel(application, savedStateHandle) {

    private val _driverDetails = MutableLiveData<ResultState<DriverDetail>>()
    val driverDetails: LiveData<ResultState<DriverDetail>> = _driverDetails

    private val _allStates = MutableLiveData<List<IdName>>()
    val allStates: LiveData<List<IdName>> = _allStates

    private val _allCities = MutableLiveData<List<IdName>>()
    val allCities: LiveData<List<IdName>> = _allCities

    /**
     * Null while loading or after an error; only a Success value yields data.
     */
    private val driverData: DriverDetail?
        get() = (_driverDetails.value as? ResultState.Success)?.data

    companion object {
        const val TAG = "EditProfileVM"
    }

    init {
        fetchDriverDetails()
    }

    private fun fetchDriverDetails() {
        _driverDetails.value = ResultState.Loading()
        viewModelScope.launch {
            // States, cities and driver details are fetched in sequence. A non-Success result for
            // states or cities is ignored and leaves that LiveData unset. A thrown exception skips
            // the remaining calls and turns driverDetails into an Error.
            try {
                (dataRepository.getStates().let {
                    if (it is ResultState.Success) {
                        _allStates.value = it.data.toMutableList()
                    }
                })
                (dataRepository.getCityList().let {
                    if (it is ResultState.Success) {
                        _allCities.value = it.data.toMutableList()
                    }
                })
                (dataRepository.getDriverDetails()).let {
                    _driverDetails.value = ResultState.Success(it)
                }

            } catch (e: Exception) {
                Log.d("EditProfile", "onBindUserDetails Exception")
                _driverDetails.value = ResultState.Error(ApiValidationUtil.validateApiException(e))
            }
        }
    }

    fun fetchStates(callback: (ResultState<List<IdName>>) -> Unit) {
        callback(ResultState.Loading())
        viewModelScope.launch {
            val result = dataRepository.getStates()
            callback(result)
        }

    }

    /**
     * Cities fetched here go only to the callback; allCities keeps the list from the initial load.
     */
    fun fetchCities(stateId: Int, callback: (ResultState<List<IdName>>) -> Unit) {
        callback.invoke(ResultState.Loading())
        viewModelScope.launch {
            val result = dataRepository.getCities(stateId)
            callback.invoke(result)
        }
    }


    fun uploadProfilePic(
        photoUri: Uri,
        callback: (ResultState<UploadPicResponse>) -> Unit
    ) {
        callback.invoke(ResultState.Loading())

        viewModelScope.launch {
            val result = dataRepository.uploadProfilePic(photoUri)
            callback.invoke(result)
        }
    }

    fun updateProfile(
        updateRequest: ProfileUpdateRequest,
        callback: (ResultState<SuccessResponse>) -> Unit
    ) {
        callback.invoke(ResultState.Loading())
        viewModelScope.launch {
            // driverData is null if the initial load is still running or failed, and is passed to
            // the repository as is.
            dataRepository.updateDriverProfile(driverData, updateRequest).let {
                // deliver the result on the main thread
                withContext(Dispatchers.Main) {
                    callback.invoke(it)
                }
            }
        }

    }
}

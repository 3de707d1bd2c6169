/*
 * Backs a fleet owner's edit-profile screen. fetchFoDetails fills LiveData with state and city
 * lists, then with the owner's details. The other methods report through a callback instead: it is
 * first called with Loading on the calling thread, then with the repository result from a
 * coroutine in viewModelScope. updateProfile sends the cached details, so it passes null unless
 * fetchFoDetails has already produced a Success.
 */
package com.mellefen.ui.fleetowner.me.edit

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.IdName
import com.mellefen.model.SuccessResponse
import com.mellefen.model.user.UploadPicResponse
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.model.user.profile.ProfileUpdateRequest
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditProfileViewModel @Inject constructor(
  application: Application,
  savedStateHandle: SavedStateHandle,
  private val dataRepository: DataRepository
) : BaseAndroidViewModel(application, savedStateHandle) {

  private val _foDetails = MutableLiveData<ResultState<FleetOwnerDetail>>()
  private val _allStates = MutableLiveData<List<IdName>>()
  private val _allCities = MutableLiveData<List<IdName>>()

  val foDetails: LiveData<ResultState<FleetOwnerDetail>> get() = _foDetails
  val allStates: LiveData<List<IdName>> get() = _allStates
  val allCities: LiveData<List<IdName>> get() = _allCities

  /**
   * Null while the details are loading, have failed or were never fetched, because only a Success
   * state carries data.
   */
  private val foData: FleetOwnerDetail?
    get() = (_foDetails.value as? ResultState.Success)?.data

  fun fetchStates(callback: (ResultState<List<IdName>>) -> Unit) {
    callback(ResultState.Loading())
    viewModelScope.launch {
      callback(dataRepository.getStates())
    }
  }

  fun fetchCities(stateId: Int, callback: (ResultState<List<IdName>>) -> Unit) {
    callback(ResultState.Loading())
    viewModelScope.launch {
      callback(dataRepository.getCities(stateId))
    }
  }

  fun fetchFoDetails() {
    _foDetails.value = ResultState.Loading()
    viewModelScope.launch {
      // The two lists are fetched one after the other, before the details. A failed list leaves
      // its LiveData unchanged and does not stop the details load.
      val allStatesResultState = dataRepository.getStates()

      if (allStatesResultState is ResultState.Success)
        _allStates.value = allStatesResultState.data.toMutableList()

      val allCitiesResultState = dataRepository.getCityList()

      if (allCitiesResultState is ResultState.Success)
        _allCities.value = allCitiesResultState.data.toMutableList()

      // foDetails moves from Loading to this result only after both list requests have returned.
      _foDetails.value = dataRepository.getFleetOwnerDetails() as ResultState<FleetOwnerDetail>
    }
  }


  fun uploadProfilePic(photoUri: Uri, callback: (ResultState<UploadPicResponse>) -> Unit) {
    callback(ResultState.Loading())
    viewModelScope.launch {
      callback(dataRepository.uploadProfilePic(photoUri))
    }
  }

  fun updateProfile(
      updateRequest: ProfileUpdateRequest,
      callback: (ResultState<SuccessResponse>) -> Unit
  ) {
    callback(ResultState.Loading())
    viewModelScope.launch {
      val response = dataRepository.updateFleetOwnerProfile(foData, updateRequest)
      // The callback is explicitly moved onto the Main dispatcher here, while the other callback
      // methods invoke it straight from the launched coroutine.
      withContext(Dispatchers.Main) { callback(response) }
    }
  }

  companion object {
    const val TAG = "EditProfileVM"
  }
}

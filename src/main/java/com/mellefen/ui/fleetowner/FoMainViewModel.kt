/*
 * Holds the fleet owner's main-screen state as LiveData of ResultState for the owner's details,
 * drivers, invited drivers, driver requests and vehicles. Each fetch publishes Loading and then
 * the repository result from a coroutine in viewModelScope. Construction starts loading the
 * details and the token registration. Vehicle mapping, unmapping, deletion and driver removal
 * report through shared response LiveData, and deletion and removal patch the cached list in place
 * instead of refetching. A few operations hand their work to closure objects built from the
 * callback and this instance, and report only through the callback.
 */
package com.mellefen.ui.fleetowner

import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.dao.FleetOwnerRepository
import com.mellefen.model.SuccessResponse
import com.mellefen.model.user.TOSResponse
import com.mellefen.model.user.UploadPicResponse
import com.mellefen.model.user.fleetowner.FleetOwnerDetail
import com.mellefen.model.user.fleetowner.FoDriver
import com.mellefen.model.user.fleetowner.FoDriverMapping
import com.mellefen.model.user.fleetowner.FoVehicle
import com.mellefen.mvvm.ResultState
import com.mellefen.preferences.SessionManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class FoMainViewModel @Inject constructor(
    private val sessionManager: SessionManager,
    internal val foRepository: FleetOwnerRepository,
    internal val repository: DataRepository
) : ViewModel() {

    /**
     * Holds a View visibility constant, not a count, and stays null until keyboardCallback first
     * runs.
     */
    private val _keyboardActive = MutableLiveData<Int>()
    val keyboardActive: LiveData<Int>
        get() = _keyboardActive

    // Visibility for keyboard-dependent views: hidden while the keyboard is active
    val keyboardCallback = { isActive: Boolean ->
        _keyboardActive.value = if (isActive) View.GONE else View.VISIBLE
    }

    private val _foDetails = MutableLiveData<ResultState<FleetOwnerDetail>>()
    private val _foDrivers = MutableLiveData<ResultState<List<FoDriver>>>()
    /**
     * These three are exposed as MutableLiveData with no read-only wrapper. removeDataResponse is
     * shared by deleteVehicle and removeDriver, so its value reflects whichever of them finished
     * last.
     */
    val mapVehicleResponse = MutableLiveData<ResultState<SuccessResponse>>()
    val unMapVehicleResponse = MutableLiveData<ResultState<SuccessResponse>>()
    val removeDataResponse = MutableLiveData<ResultState<SuccessResponse>>()

    private val _foInvitedDrivers = MutableLiveData<ResultState<List<FoDriverMapping>>>()
    private val _driverRequests = MutableLiveData<ResultState<List<FoDriverMapping>>>()
    private val _foVehicles = MutableLiveData<ResultState<List<FoVehicle>>>()
    val foDetails: LiveData<ResultState<FleetOwnerDetail>>
        get() = _foDetails

    val foDrivers: LiveData<ResultState<List<FoDriver>>>
        get() = _foDrivers

    val foInvitedDrivers: LiveData<ResultState<List<FoDriverMapping>>>
        get() = _foInvitedDrivers

    val driverRequests: LiveData<ResultState<List<FoDriverMapping>>>
        get() = _driverRequests

    val foVehicles: LiveData<ResultState<List<FoVehicle>>>
        get() = _foVehicles

    /**
     * Returns true only for a Success holding a non-empty list. Null before any fetch, Loading, a
     * non-success state and an empty list all give false. For example, reading this before
     * fetchMyDrivers has run gives false.
     */
    val foDriversExist: Boolean
        get() {
            val service = _foDrivers.value
            return service is ResultState.Success && service.data.isNotEmpty()
        }

    val foVehiclesExist: Boolean
        get() {
            val service = _foVehicles.value
            return service is ResultState.Success && service.data.isNotEmpty()
        }

    val foInvitedDriverExist: Boolean
        get() {
            val service = _foInvitedDrivers.value
            return service is ResultState.Success && service.data.isNotEmpty()
        }

    val driverRequestsExist: Boolean
        get() {
            val service = _driverRequests.value
            return service is ResultState.Success && service.data.isNotEmpty()
        }

    /**
     * Both coroutines start at construction, before any observer attaches. Because LiveData keeps
     * its latest value, a later observer of foDetails still receives the result.
     */
    init {
        fetchFoDetails()
        registerFcmToken()
    }

    fun fetchTos(callback: (ResultState<TOSResponse>) -> Unit) {
        // The closure runs as the coroutine body, and the result reaches the caller only through
        // callback, not through any LiveData.
        viewModelScope.launch(block = FoMainViewModelFetchTosClosure(callback, this))
    }

    fun updateTos(callback: (ResultState<ResponseBody>) -> Unit) {
        viewModelScope.launch(block = FoMainViewModelUpdateTosClosure(callback, this))
    }

    private fun registerFcmToken() {
        // An exception from registerToken is printed and swallowed, so it does not escape the
        // coroutine. The check is skipped once the session reports the token as registered.
        viewModelScope.launch {
            try {
                if (!sessionManager.isFcmRegistered) {
                    repository.registerToken()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun fetchFoDetails() {
        viewModelScope.launch {
            // Assigning value needs the main thread, which viewModelScope's dispatcher provides.
            // The cast cannot check the type argument at runtime because of erasure, so a
            // mismatched payload would only fail where data is read.
            _foDetails.value = ResultState.Loading()
            _foDetails.value = repository.getFleetOwnerDetails() as ResultState<FleetOwnerDetail>
        }
    }

    fun refreshFoDetails() {
        viewModelScope.launch {
            _foDetails.value = ResultState.Loading()
            // Follows the same Loading-then-result flow as fetchFoDetails, but takes the data from
            // getRemoteVendorDetails. Observers of foDetails see both kinds of result alike.
            _foDetails.value = repository.getRemoteVendorDetails() as ResultState<FleetOwnerDetail>
        }
    }

    fun uploadPhoto(photoUri: Uri, callback: (ResultState<UploadPicResponse>) -> Unit) {
        viewModelScope.launch(block = FoMainViewModelUploadPhotoClosure(callback, this, photoUri))
    }

    fun fetchMyDrivers() {
        // Loading is set synchronously, before launch, so observers see it at once even if the
        // coroutine starts later.
        _foDrivers.value = ResultState.Loading()
        viewModelScope.launch {
            _foDrivers.value = foRepository.getFoDrivers()
        }
    }

    fun assignVehicleToDriver(vehicleId: Long, driverId: Long) {
        mapVehicleResponse.value = ResultState.Loading()
        viewModelScope.launch {
            val response = foRepository.mapVehicleToDriver(vehicleId, driverId)
            if (response is ResultState.Success) {
                // The closure runs on Main before response is assigned. Whatever it does is
                // therefore complete before observers of mapVehicleResponse receive Success.
                withContext(Dispatchers.Main, FoMainViewModelAssignVehicleToDriverClosure1x1(this@FoMainViewModel))
            }

            mapVehicleResponse.value = response
        }
    }

    fun removeVehicleFromDriver(vehicleId: Long, driverId: Long) {
        unMapVehicleResponse.value = ResultState.Loading()
        viewModelScope.launch {
            val response = foRepository.detachVehicleFromDriver(vehicleId, driverId)
            if (response is ResultState.Success) {
                // Follows the same order as assignVehicleToDriver: the closure finishes before
                // unMapVehicleResponse is updated.
                withContext(Dispatchers.Main, FoMainViewModelRemoveVehicleFromDriverClosure1x1(this@FoMainViewModel))
            }

            unMapVehicleResponse.value = response
        }
    }

    fun fetchDriverRequests() {
        _driverRequests.value = ResultState.Loading()
        viewModelScope.launch {
            _driverRequests.value = foRepository.getDriverRequests()
        }
    }

    /**
     * request and driverResponse are passed to the closure unchanged, and the outcome comes back
     * only through callback.
     */
    fun respondDriverRequest(
        request: FoDriverMapping,
        driverResponse: String,
        callback: (ResultState<SuccessResponse>) -> Unit
    ) {
        viewModelScope.launch(
            block = FoMainViewModelRespondDriverRequestClosure(callback, this, request, driverResponse)
        )
    }

    fun fetchInvitedDrivers() {
        _foInvitedDrivers.value = ResultState.Loading()
        viewModelScope.launch {
            _foInvitedDrivers.value = foRepository.getInvitedDrivers()
        }
    }

    fun fetchMyVehicles() {
        _foVehicles.value = ResultState.Loading()
        viewModelScope.launch {
            _foVehicles.value = foRepository.getFoVehicles()
        }
    }

    fun deleteVehicle(foVehicle: FoVehicle) {
        removeDataResponse.value = ResultState.Loading()
        viewModelScope.launch {
            // On success the vehicle is dropped from the cached list rather than refetched. remove
            // relies on equals, so foVehicle must equal an element of that list. For example,
            // deleting B from Success([A, B, C]) leaves Success([A, C]). A failed response, or a
            // list that is not in Success, leaves _foVehicles unchanged.
            val response = foRepository.deleteFoVehicle(foVehicle.id)
            if (response is ResultState.Success) {
                val vehicles = _foVehicles.value
                if (vehicles is ResultState.Success) {
                    val vehicleList = vehicles.data.toMutableList()
                    vehicleList.remove(foVehicle)
                    _foVehicles.value = ResultState.Success(vehicleList)
                }
            }

            // Set after the list update, so an observer reacting to this response already sees the
            // patched list.
            removeDataResponse.value = response
        }
    }

    fun removeDriver(foDriver: FoDriver) {
        removeDataResponse.value = ResultState.Loading()
        viewModelScope.launch {
            // Passes the whole FoDriver, where deleteVehicle passes only an id. The same
            // equals-based patch then removes it from _foDrivers on success.
            val response = foRepository.removeDriver(foDriver)
            if (response is ResultState.Success) {
                val driverList = _foDrivers.value
                if (driverList is ResultState.Success) {
                    val fetchedDriverList = driverList.data.toMutableList()
                    fetchedDriverList.remove(foDriver)
                    _foDrivers.value = ResultState.Success(fetchedDriverList)
                }
            }

            removeDataResponse.value = response
        }
    }
}

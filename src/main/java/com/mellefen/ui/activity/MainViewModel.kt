/*
 * Holds the state a driver-facing screen observes: profile, duty status, yard check-in, trips,
 * documents, notifications and reward points. Most operations mark a LiveData or callback as
 * Loading, then start a coroutine in viewModelScope that calls DataRepository or IDataSource and
 * publishes a ResultState. Private MutableLiveData fields are exposed as read-only LiveData, while
 * fields marked internal can also be written elsewhere in the module. Driver details are requested
 * once at construction, and every other load runs only when a caller asks. Session values read
 * through the data source's sessionManager link check-out and trip points across calls.
 */
package com.mellefen.ui.activity

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.application.MyApplication
import com.mellefen.dao.DataRepository
import com.mellefen.dao.IDataSource
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.locationEnabled
import com.mellefen.model.CheckInResponse
import com.mellefen.model.SuccessResponse
import com.mellefen.model.gamification.TripPoints
import com.mellefen.model.notification.InAppForm
import com.mellefen.model.notification.NotificationInfo
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripModel
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.user.DriverDetail
import com.mellefen.model.user.DutyStatusResponse
import com.mellefen.model.user.TOSResponse
import com.mellefen.model.user.driver.MyRequestDetail
import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.mvvm.BaseAndroidViewModel
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.mellefen.utilities.hasBackgroundLocationPermission
import com.mellefen.worker.GeofenceWorker
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

class MainViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    val dataSource: IDataSource,
    val dataRepository: DataRepository,
) : BaseAndroidViewModel(application, savedStateHandle) {

    /**
     * Set to true when a duty-status change starts; nothing in this class sets it back.
     */
    val dutyStatusLoading = MutableLiveData<Boolean>()

    private val _online = MutableLiveData<ResultState<Boolean>>()
    val online: LiveData<ResultState<Boolean>> = _online

    internal val _checkInDetails = MutableLiveData<ResultState<CheckInResponse>>()
    val checkInDetails: LiveData<ResultState<CheckInResponse>> = _checkInDetails

    internal val _driverDetails = MutableLiveData<ResultState<DriverDetail>>()
    val driverDetails: LiveData<ResultState<DriverDetail>> = _driverDetails
    /**
     * Yields the loaded driver only while the state is Success; during Loading or Error, or before
     * any result, it is null.
     */
    val driverData: DriverDetail?
        get() = (_driverDetails.value as? ResultState.Success)?.data

    private val _vehicleDocument = MutableLiveData<ResultState<DocumentModel>>()
    val vehicleDocument: LiveData<ResultState<DocumentModel>> = _vehicleDocument

    val deleteRequestedFo = MutableLiveData<ResultState<SuccessResponse>>()

    private val _alreadyRequested = MutableLiveData<ResultState<List<MyRequestDetail>>>()
    val requestedList: LiveData<ResultState<List<MyRequestDetail>>> =
        _alreadyRequested

    private val _gamificationPoints = MutableLiveData<ResultState<TripPoints>>()
    val gamificationPoints: LiveData<ResultState<TripPoints>> =
        _gamificationPoints

    private val _upcomingTrips = MutableLiveData<ResultState<List<TripModel>>>()
    val upcomingTrips: LiveData<ResultState<List<TripModel>>> =
        _upcomingTrips

    internal val _pendingTrips = MutableLiveData<ResultState<List<TripDetail>>>()
    val pendingTrips: LiveData<ResultState<List<TripDetail>>> =
        _pendingTrips
    /**
     * Takes the first pending trip from a Success list; it is null when the list is empty or the
     * state is not Success.
     */
    val pendingTripData: TripDetail?
        get() = (_pendingTrips.value as? ResultState.Success)?.data?.firstOrNull()

    internal val _inAppNotifications = MutableLiveData<ResultState<List<InAppForm>>>()
    val inAppNotifications: LiveData<ResultState<List<InAppForm>>> =
        _inAppNotifications

    /**
     * Holds only the notifications that carry at least one field, refilled by
     * fetchInAppNotifications; isInAppMandatory scans this list, not the published one.
     */
    var formInAppNotifications: MutableList<InAppForm> = mutableListOf()
    val isInAppMandatory: Boolean
        get() = formInAppNotifications.any { it.mandatory == true }

    private val _notifications = MutableLiveData<ResultState<List<NotificationInfo>>>()
    val notifications: LiveData<ResultState<List<NotificationInfo>>> =
        _notifications

    internal var fcmRegistered = false
    var refreshAll = false
    /**
     * Starts the driver-details load as soon as the view model is built, with refreshAll false.
     */
    init {
        fetchDriverDetails()
    }

    fun updateVehicleDocument() {
        _vehicleDocument.value = null
    }

    fun fetchDriverDetails(refreshAll: Boolean = false) {
        // Hands the refreshAll argument to the launched block; the argument hides the refreshAll
        // property of the same name.
        viewModelScope.launch(block = MainViewModelFetchDriverDetailsClosure(refreshAll, this))
    }

    /**
     * Wraps the repository's driver details in Success; any exception becomes an Error carrying
     * the exception that validateApiException returns.
     */
    internal suspend fun getOfflineDriverDetails(): ResultState<DriverDetail> {
        return try {
            val driverDetail = dataRepository.getDriverDetails()
            ResultState.Success(driverDetail)
        } catch (e: Exception) {
            ResultState.Error(ApiValidationUtil.validateApiException(e))
        }
    }

    fun fetchMyRequests() {
        // Loading is set synchronously before the launch, so observers see it before the
        // repository's ResultState replaces it.
        _alreadyRequested.value = ResultState.Loading()
        viewModelScope.launch {
            _alreadyRequested.value = dataRepository.getMyRequestsToFo()
        }
    }

    fun fetchRcDocument() {
        _vehicleDocument.value = ResultState.Loading()
        viewModelScope.launch {
            // The repository returns a ResultState itself, so success and failure are both
            // published unchanged.
            _vehicleDocument.value = dataRepository.getDocumentByCode("RC")
        }
    }

    fun clearVehicleDocument() {
        _vehicleDocument.value = null
    }

    fun fetchTos(callback: (ResultState<TOSResponse>) -> Unit) {
        // The caller gets Loading synchronously, before the coroutine is started.
        callback.invoke(ResultState.Loading())
        viewModelScope.launch(block = MainViewModelFetchTosClosure(callback, this))
    }

    fun updateTos(callback: (ResultState<ResponseBody>) -> Unit) {
        callback.invoke(ResultState.Loading())
        viewModelScope.launch(block = MainViewModelUpdateTosClosure(callback, this))
    }

    fun fetchCheckInDetails() {
        viewModelScope.launch {
            // The check-in lookup runs on the IO dispatcher and returns a CheckInResponse
            // directly, not a ResultState.
            val result = withContext(
                Dispatchers.IO,
                MainViewModelFetchCheckInDetailsCheckInDetailsClosure1x1(this@MainViewModel)
            )
            // Keeps the worker's shared hub in step with the response: the hub is stored only
            // while checkIn is true and is cleared otherwise.
            GeofenceWorker.CHECKED_IN_HUB = if (result.checkIn) result.hubDetail else null
            _checkInDetails.postValue(ResultState.Success(result))
        }
    }

    fun updateYardActivity(qrCode: String, callback: (ResultState<CheckInResponse>) -> Unit) {
        // Loading goes to the shared check-in LiveData, while the result is handed to the
        // Main-dispatcher block together with the callback.
        _checkInDetails.value = ResultState.Loading()
        viewModelScope.launch {
            val result = dataRepository.updateYardActivity(qrCode, null, "manual")
            withContext(
                Dispatchers.Main,
                MainViewModelUpdateYardActivityClosure1x1(
                    this@MainViewModel,
                    result,
                    callback
                )
            )
        }
    }

    fun checkOutYard() {
        viewModelScope.launch {
            // Publishes an empty check-in at once, before the server call, so observers see the
            // check-out without waiting for the repository.
            _checkInDetails.value = ResultState.Success(CheckInResponse())
            val checkInDetails = dataSource.sessionManager.checkInDetails
            // The server is told only when the session still records a check-in; the fourth
            // argument, false, separates this call from the check-in in updateYardActivity.
            if (checkInDetails.checkIn) {
                dataRepository.updateYardActivity(checkInDetails.hubDetail!!.qrCode!!, null, "manual", false)
            }
        }
    }

    fun fetchDutyStatus() {
        viewModelScope.launch {
            val application = getApplication<MyApplication>()
            // The background-permission check runs first, so with both missing only that message
            // is shown; each failure is reported as HTTP 406 and stops before any duty-status
            // lookup.
            if (!application.hasBackgroundLocationPermission) {
                _online.value =
                    ResultState.Error(
                        ApiServiceException(
                            HttpURLConnection.HTTP_NOT_ACCEPTABLE,
                            "Enable Background service always"
                        )
                    )
                return@launch
            } else if (!application.locationEnabled) {
                _online.value =
                    ResultState.Error(
                        ApiServiceException(
                            HttpURLConnection.HTTP_NOT_ACCEPTABLE,
                            "Enable location service"
                        )
                    )
                return@launch
            }

            val online = withContext(
                Dispatchers.IO,
                MainViewModelFetchDutyStatusOnlineClosure1x1(this@MainViewModel)
            )

            _online.value = ResultState.Success(online)
        }
    }

    /**
     * Sets dutyStatusLoading and sends Loading to the callback before launching, so the UI can
     * react right away.
     */
    fun changeDutyStatus(online: Boolean, callback: (ResultState<DutyStatusResponse>) -> Unit) {
        dutyStatusLoading.value = true
        callback.invoke(ResultState.Loading())
        viewModelScope.launch(block = MainViewModelChangeDutyStatusClosure(callback, this, online))
    }

    fun fetchTrips() {
        viewModelScope.launch {
            try {
                // postValue delivers on the main thread later; if several values are posted before
                // it runs, only the last one reaches observers.
                _upcomingTrips.postValue(ResultState.Loading())
                val list = dataRepository.getUpcomingTrips(
                    MainViewModelFetchTripsUpcomingTripsClosure1x1(this@MainViewModel)
                )
                _upcomingTrips.postValue(ResultState.Success(list))
            } catch (e: Exception) {
                _upcomingTrips.postValue(ResultState.Error(ApiValidationUtil.validateApiException(e)))
            }
        }
    }

    fun acceptTrip(tripModel: TripModel, callback: (ResultState<Boolean>) -> Unit) {
        callback.invoke(ResultState.Loading())
        viewModelScope.launch {

            try {
                dataRepository.tripDecision(tripModel, "accept", null)
                // Refreshes the upcoming list in its own coroutine; the callback is not held back
                // until that refresh finishes.
                fetchTrips()
                withContext(Dispatchers.Main, MainViewModelAcceptTripClosure1x1(callback))
            } catch (e: Exception) {
                withContext(
                    Dispatchers.Main,
                    MainViewModelAcceptTripClosure1x2(callback, ApiValidationUtil.validateApiException(e))
                )
            }
        }
    }

    fun rejectTrip(tripModel: TripModel, reason: String, callback: (ResultState<Boolean>) -> Unit) {
        callback.invoke(ResultState.Loading())
        viewModelScope.launch {
            try {
                dataRepository.tripDecision(tripModel, "reject", reason)
                withContext(Dispatchers.Main, MainViewModelRejectTripClosure1x1(callback))
            } catch (e: Exception) {
                callback.invoke(ResultState.Error(ApiValidationUtil.validateApiException(e)))
            }
        }
    }

    fun fetchPendingTrip() {
        viewModelScope.launch {
            try {
                // A failed lookup is published as an empty Success list, so observers never see an
                // Error here and pendingTripData becomes null.
                _pendingTrips.value = ResultState.Success(dataRepository.getPendingTripDetails())
            } catch (e: Exception) {
                _pendingTrips.value = ResultState.Success(listOf())
            }
        }
    }

    fun fetchTripPoints() {
        viewModelScope.launch {
            val tripID = dataSource.sessionManager.previousTripId
            // A stored id of 0 or less means no finished trip is waiting for points, so nothing is
            // requested.
            if (tripID <= 0L) return@launch

            val res = dataRepository.getTripPoints(tripID)
            // Points are shown only for a positive score; for example, an earnedScore of 0, a null
            // score or an Error all go to resetTripID.
            if (res is ResultState.Success && res.data!!.earnedScore != null && res.data!!.earnedScore!! > 0) {
                _gamificationPoints.value = res
            } else {
                resetTripID()
            }
        }
    }

    fun resetTripID() {
        // Storing 0 makes the next fetchTripPoints return at once, and the null value clears any
        // points already shown.
        dataSource.sessionManager.previousTripId = 0L
        _gamificationPoints.value = null
    }

    fun refreshNotifications() {
        _notifications.value = ResultState.Loading()
        viewModelScope.launch {
            _notifications.value = dataRepository.getNotifications()
        }
    }

    fun makeRead(notificationId: Int, callback: (ResultState<SuccessResponse>) -> Unit) {
        callback(ResultState.Loading())

        viewModelScope.launch(block = MainViewModelMakeReadClosure(callback, this, notificationId))
    }

    fun fetchInAppNotifications(requested: Boolean = false) {
        viewModelScope.launch {
            // Only an explicit request shows Loading; background refreshes leave the current list
            // visible.
            if (requested) _inAppNotifications.value = ResultState.Loading()
            val inAppData = dataRepository.getInAppNotifications()
            if (inAppData is ResultState.Success) {
                // Forms with fields are kept aside; only non-mandatory notifications are listed
                formInAppNotifications.clear()
                // For example, items A(mandatory true, with fields), B(mandatory null, no fields)
                // and C(mandatory false, fields null) leave [A] here and publish [B, C], and
                // isInAppMandatory becomes true.
                formInAppNotifications.addAll(inAppData.data.filter { it.fields?.isNotEmpty() == true })
                _inAppNotifications.value =
                    ResultState.Success(inAppData.data.filter { it.mandatory != true }.toMutableList())
                return@launch
            }

            // A failed background refresh is dropped, so the last good list stays on screen; only
            // requested loads show the Error.
            if (inAppData is ResultState.Error && requested) {
                _inAppNotifications.value = inAppData
            }
        }
    }

    fun updateInAppNotifications(inAppNotifications: List<InAppForm>) {
        // Replaces the published list outright and leaves formInAppNotifications unchanged.
        _inAppNotifications.value = ResultState.Success(inAppNotifications)
    }

    fun deleteJoinFleetRequest(request: MyRequestDetail) {
        deleteRequestedFo.value = ResultState.Loading()

        viewModelScope.launch {
            // The request is identified by its id alone, and the repository's ResultState is
            // published as is.
            deleteRequestedFo.value = dataRepository.deleteJoinFleetRequest(request.id)
        }
    }

    fun markTripAsDone(
        tripDetail: TripDetail,
        callback: (ResultState<TripResponse>) -> Unit
    ) {
        // Loading reaches the callback synchronously; the launched block gets the callback, this
        // view model and the trip.
        callback(ResultState.Loading())
        viewModelScope.launch(block = MainViewModelMarkTripAsDoneClosure(callback, this, tripDetail))
    }

    companion object {
        const val TAG = "MainViewModel"
    }
}

/*
 * Holds the state of one delivery trip for its screens and turns driver actions into
 * DataRepository calls. Trip, driver, location, payment and QC state sit in private mutable
 * holders and are exposed read-only, while tripData and driverData return a payload only when the
 * current state is Success. Most actions run in the same order: report Loading, launch in
 * viewModelScope, call the repository, then hand the result to the caller's callback. Stop and
 * trip status updates also pass the server response through updateTripResponse, which ends the
 * trip, starts a full refresh, or stores the response and republishes the trip. The selected order
 * status and button field are mirrored into SavedStateHandle, and construction starts loading the
 * trip at once.
 */
package com.mellefen.ui.trips

import android.app.Application
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.application.MyApplication
import com.mellefen.clevertap.CleverTapHelper
import com.mellefen.dao.DataRepository
import com.mellefen.dao.IDataSource
import com.mellefen.exception.ApiServiceException
import com.mellefen.extension.isServiceRunning
import com.mellefen.geo.GeoFenceSetup
import com.mellefen.model.SuccessResponse
import com.mellefen.model.auth.OTPResponse
import com.mellefen.model.payment.PaymentStatusResponse
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.TripResponse
import com.mellefen.model.trips.UPITokenResponse
import com.mellefen.model.trips.orders.OrderModel
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.model.trips.qc.QcForm
import com.mellefen.model.trips.stops.ReOrderResponse
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.model.trips.workflow.FieldsModel
import com.mellefen.model.user.DriverDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import com.mellefen.service.FileUploadService
import com.mellefen.utilities.NotificationUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

class TripViewModel @Inject constructor(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val dataRepository: DataRepository
) : AndroidViewModel(application) {
    companion object {
        /**
         * Shared by every instance and read without a ViewModel reference; it holds 2000 until the
         * coroutine started in init replaces it with the value computed on the IO dispatcher.
         */
        var LMD_GEOFENCE_RADIUS: Long = 2000L

        //Arguments
        const val KEY_SELECTED_ORDER_STATUS = "selected_order_status"
        /**
         * SavedStateHandle key that backs selectedButtonField.
         */
        const val KEY_BUTTON_FIELD = "button_field"
        /**
         * Bundle key carried by the Loading and Error trip states, so observers can tell a forced
         * sync from a plain update.
         */
        const val FLAG_SYNC = "sync"
    }

    /**
     * Taken once from the repository at construction and reused for preferences and session
     * access.
     */
    val dataSource: IDataSource = dataRepository.dataSource

    // Properties to hold selected order status and button field
    var selectedOrderStatus: String? = null
        set(value) {
            // The backing field is set first so the getter returns the new value without going
            // through saved state.
            field = value
            if (!value.isNullOrEmpty()) {
                savedStateHandle[KEY_SELECTED_ORDER_STATUS] = value
            } else {
                // Removing the key rather than storing an empty value keeps the getter from
                // bringing back an old status after this is cleared.
                savedStateHandle.remove<String>(KEY_SELECTED_ORDER_STATUS)
            }
        }
        get() {
            // Lazy restore: after process recreation the field starts null, so the first read
            // pulls the saved value and caches it in the field.
            if (field.isNullOrEmpty())
                field = savedStateHandle[KEY_SELECTED_ORDER_STATUS]
            return field
        }

    /**
     * Same save and restore scheme as selectedOrderStatus, so FieldsModel has to be a type that
     * SavedStateHandle can store.
     */
    var selectedButtonField: FieldsModel? = null
        set(value) {
            field = value
            if (value != null) {
                savedStateHandle[KEY_BUTTON_FIELD] = value
            } else {
                savedStateHandle.remove<FieldsModel>(KEY_BUTTON_FIELD)
            }
        }
        get() {
            if (field == null)
                field = savedStateHandle[KEY_BUTTON_FIELD]
            return field
        }

    var scannedOrderList: MutableList<String> = ArrayList()
    /**
     * updateQcConfig takes its own qcFiles argument, which shadows this field inside that method.
     */
    var qcFiles = HashMap<String, String>()

    private val _location = MutableLiveData<Location>()
    val location: LiveData<Location> = _location

    /**
     * Internal rather than private, so other code in the module can publish trip state; all writes
     * use setValue, which has to run on the main thread.
     */
    internal val _tripDetails = MutableLiveData<ResultState<TripDetail>>()
    val tripDetails: LiveData<ResultState<TripDetail>> = _tripDetails

    /**
     * Returns null while the state is Loading or Error, even if a trip was loaded earlier, so any
     * read during a refresh sees no trip.
     */
    val tripData: TripDetail?
        get() = (_tripDetails.value as? ResultState.Success)?.data

    private val _driverDetails = MutableLiveData<ResultState<DriverDetail>>()
    val driverDetails: LiveData<ResultState<DriverDetail>> = _driverDetails

    val driverData: DriverDetail?
        get() = (_driverDetails.value as? ResultState.Success)?.data

    private val _paymentStatus = MutableLiveData<ResultState<Boolean>>()
    val paymentStatus: LiveData<ResultState<Boolean>> = _paymentStatus

    private val _qc = MutableLiveData<ResultState<QcForm>>()
    val qc: LiveData<ResultState<QcForm>> = _qc

    /**
     * Starts at null, a third state that is neither online nor offline; nothing in this class
     * changes it.
     */
    private val _isOnline = MutableStateFlow<Boolean?>(null)
    val isOnline: StateFlow<Boolean?> = _isOnline.asStateFlow()

    init {
        // The radius load runs in parallel with fetchTripDetails, and nothing orders the two, so
        // early readers can still see 2000.
        viewModelScope.launch {
            LMD_GEOFENCE_RADIUS = withContext(Dispatchers.IO, TripViewModelClosure1x1(this@TripViewModel))
        }
        fetchTripDetails()
        (application as MyApplication).currentLocation?.let { location -> updateLocation(location) }
    }

    fun fetchQcConfig(orderNumber: String, callback: (ResultState<QcForm>) -> Unit) {
        // viewModelScope is cancelled when the ViewModel is cleared, so this and the other
        // launched actions may never call back after that point.
        viewModelScope.launch(block = TripViewModelFetchQcConfigClosure(callback, this, orderNumber))
    }

    fun updateQcConfig(
        orderNumber: String,
        requestData: QcForm,
        qcFiles: HashMap<String, String>,
        callback: (ResultState<ResponseBody>) -> Unit
    ) {
        viewModelScope.launch(
            block = TripViewModelUpdateQcConfigClosure(callback, this, orderNumber, requestData, qcFiles)
        )
    }

    fun updateLocation(location: Location) {
        // Uses setValue, so callers must be on the main thread.
        _location.value = location
    }

    /**
     * Publishes Loading, loads the driver first, then picks the source: a forced sync uses
     * getTripDetails, which already returns a ResultState, while the normal path wraps syncTrip in
     * Success. The outer assignment replaces the inner Loading once either branch finishes. If
     * isTripForceSync is null, the !! throws before putBoolean, and the Error then carries an
     * empty bundle. The handler attached with invokeOnCompletion runs once the coroutine ends,
     * including on cancellation.
     */
    private fun fetchTripDetails() {
        viewModelScope.launch {
            val bundle = Bundle()
            _tripDetails.value = try {
                val forceSync = dataSource.tripPreferences.isTripForceSync!!
                bundle.putBoolean(FLAG_SYNC, forceSync)
                _tripDetails.value = ResultState.Loading(bundle)
                // A driver-details failure also lands in the catch, and the trip is then never
                // fetched in that run.
                _driverDetails.value = ResultState.Success(dataRepository.getDriverDetails())
                if (forceSync) {
                    //ON TRIP DETAiLS SYNC
                    dataRepository.getTripDetails()
                } else {
                    //ON TRIP SERVICE UPDATE
                    ResultState.Success(dataRepository.syncTrip())
                }
            } catch (e: Exception) {
                ResultState.Error(ApiValidationUtil.validateApiException(e), bundle)
            }
        }.invokeOnCompletion(TripViewModelFetchTripDetailsClosure)
    }

    /**
     * Unlike fetchTripDetails, this always marks the sync flag true, always calls syncTrip, and
     * leaves driver details untouched.
     */
    fun refreshTripDetails() {
        viewModelScope.launch {
            val bundle = Bundle()
            _tripDetails.value = try {
                bundle.putBoolean(FLAG_SYNC, true)
                _tripDetails.value = ResultState.Loading(bundle)
                //ON TRIP DETAiLS SYNC
                dataRepository.syncTrip().let { ResultState.Success(it) }
            } catch (e: Exception) {
                ResultState.Error(ApiValidationUtil.validateApiException(e), bundle)
            }
        }
    }

    fun optimizeRoute(callback: (ResultState<SuccessResponse>) -> Unit) {
        viewModelScope.launch(block = TripViewModelOptimizeRouteClosure(callback, this))
    }

    fun cancelTrip(callback: (ResultState<TripResponse>) -> Unit) {
        viewModelScope.launch(block = TripViewModelCancelTripClosure(callback, this))
    }

    fun completeTrip(callback: (ResultState<TripResponse>) -> Unit) {
        // Loading is reported synchronously, before the coroutine starts, so the caller's UI
        // updates at once.
        callback(ResultState.Loading())
        viewModelScope.launch {
            val tripDetail = tripData
            if (tripDetail == null) {
                callback(ResultState.Error(ApiServiceException(0, "Trip details not found")))
                return@launch
            }
            dataRepository.completeTrip(tripDetail).let {
                if (it is ResultState.Success) {
                    // The trip is cleared only for a case-insensitive "Completed" status; the
                    // callback receives the result in every case.
                    if ("Completed".equals(it.data.status, true)) {
                        dataRepository.clearTrip()
                    }
                }
                callback.invoke(it)
            }
        }
    }

    fun finishLoading(callback: (StopDetail?, ResultState<TripResponse>) -> Unit) {
        viewModelScope.launch(block = TripViewModelFinishLoadingClosure(callback, this))
    }

    fun updateHubStop(callback: (ResultState<TripResponse>) -> Unit) {
        viewModelScope.launch(block = TripViewModelUpdateHubStopClosure(callback, this))
    }

    fun updatePickRtoStop(callback: (ResultState<TripResponse>) -> Unit) {
        viewModelScope.launch(block = TripViewModelUpdatePickRtoStopClosure(callback, this))
    }

    fun startEndTripUpdateStatus(
        builder: MultipartBody.Builder, selectedUri: Uri? = null,
        callback: (ResultState<TripResponse>) -> Unit
    ) {
        // Failures, including the missing-trip check below, are turned by validateApiException
        // into an Error that is delivered on the main dispatcher.
        callback(ResultState.Loading())

        viewModelScope.launch {
            try {
                val tripDetail = tripData
                if (tripDetail == null) {
                    throw NullPointerException("Trip Details not found")
                }
                dataRepository.startEndTrip(tripDetail, selectedUri, builder).let {
                    // The success side effects run before the callback: a time-exceed scheduler
                    // for accepted trips, geofence removal when arrival notifications are on, and
                    // deletion of suspended offline locations on the end_trip screen.
                    if (it is ResultState.Success) {
                        if (tripDetail.tripModel.isAccepted()) {
                            getApplication<MyApplication>().initTripTimeExceedScheduler(tripDetail.tripModel.id)
                        }
                        if (tripDetail.currentScreen.arrivalNotificationEnabled) {
                            GeoFenceSetup.removeGeoFence(
                                getApplication<Application>().applicationContext,
                                dataSource.tripPreferences
                            )
                        }
                        if (tripDetail.currentScreen.name == "end_trip") {
                            dataRepository.deleteSuspendOfflineLocations()
                        }
                        // Awaited before the callback, so the republished trip or the refresh is
                        // already under way when the caller reacts.
                        updateTripResponse(tripDetail, it.data)
                    }
                    callback.invoke(it)
                }
            } catch (exception: Exception) {
                withContext(
                    Dispatchers.Main,
                    TripViewModelStartEndTripUpdateStatusClosure1x1(
                        callback,
                        ApiValidationUtil.validateApiException(exception)
                    )
                )
            }
        }
    }

    fun reachedStopUpdateStatus(
        requestJson: JsonObject, orderStatus: String = "", callback: (ResultState<TripResponse>) -> Unit
    ) {
        callback(ResultState.Loading())
        viewModelScope.launch {
            try {
                val tripDetail = tripData ?: throw NullPointerException("Trip Details not found")
                // The action is always added, even when orderStatus is left at its empty default.
                requestJson.addProperty("action", orderStatus)
                val stopDetail = tripDetail.currentStopDetail
                // Only a Delivered status on a stop that has an order adds payment fields; other
                // statuses send just the caller's JSON plus the action.
                stopDetail?.takeIf { it.orderModel != null && orderStatus == "Delivered" }?.let { details ->
                    details.stopModel.deliveryPlace?.let {
                        requestJson.addProperty("delivered_to", it)
                    }
                    details.orderModel!!.apply {
                        // A null or empty payment mode is sent as "Cash"; order lines are sent as
                        // one JSON string, not as a nested array.
                        requestJson.addProperty("payment_type", if (paymentMode.isNullOrEmpty()) "Cash" else paymentMode)
                        requestJson.addProperty("cash_collected", codPayment.toString())
                        requestJson.addProperty("order_lines", Gson().toJson(orderLines))
                    }
                }

                dataRepository.reachedStop(tripDetail, requestJson, orderStatus).let {
                    if (it is ResultState.Success) {
                        // Stored proofs are dropped only for failed deliveries, because Delivered
                        // keeps its PODs for upload.
                        if (orderStatus == "Unable-To-Deliver" || orderStatus == "Returned") {
                            deletePODs(stopDetail)
                        }
                        val app = getApplication<MyApplication>()
                        sendEvent(app, tripDetail, stopDetail, orderStatus)
                        // Clearing through the setters also removes both SavedStateHandle keys, so
                        // a later screen does not reuse this stop's choice.
                        selectedOrderStatus = null
                        selectedButtonField = null
                        // Starts FileUploadService with an empty Bundle only when it is not
                        // already running, so repeated updates do not start it twice.
                        if (!app.isServiceRunning(FileUploadService::class.java)) {
                            FileUploadService.startService(app, Bundle())
                        }
                        updateTripResponse(tripDetail, it.data, orderStatus)
                    }
                    callback.invoke(it)
                }
            } catch (exception: Exception) {
                withContext(
                    Dispatchers.Main,
                    TripViewModelReachedStopUpdateStatusClosure1x3(
                        callback,
                        ApiValidationUtil.validateApiException(exception)
                    )
                )
            }
        }
    }

    /**
     * Pushes one analytics event for the three terminal stop statuses and nothing for any other
     * status. Missing order data falls back to an empty order number, COD 0.0 and stop id 0. The
     * app argument is returned unchanged.
     */
    private fun sendEvent(
        app: MyApplication,
        tripDetail: TripDetail,
        inProgressStopDetail: StopDetail?,
        orderStatus: String,
    ): MyApplication {
        val tripPreferences = dataSource.tripPreferences
        val orderModel = inProgressStopDetail?.orderModel
        val orderNumber = orderModel?.number ?: ""
        when (orderStatus) {
            "Delivered" -> {
                val cod = orderModel?.codPayment ?: 0.0
                val stopId = inProgressStopDetail?.stopModel?.id ?: 0L

                val event = mutableMapOf(
                    "Trip Number" to tripDetail.tripModel?.tripNumber,
                    "Stop ID" to stopId,
                    "Order Number" to orderNumber,
                    "COD Amount" to cod,
                    "Payment Mode" to orderModel?.paymentMode.toString(),
                    "GPS Distance" to tripPreferences.getTravelDistanceInKm(),
                    "GPS Total Time" to tripPreferences.getGpsUsageTotalTimeInSeconds(),
                    "All Location Count" to tripPreferences.allLocationCount,
                    "Filtered Location Count" to tripPreferences.filteredLocationCount
                )

                // The map is cast because entries such as the trip number may be null, which makes
                // the inferred value type nullable.
                CleverTapHelper.pushEvent(app, "Shipment Delivered", event as Map<String, Any>?)
            }

            "Returned" -> {
                val event = mutableMapOf(
                    "Trip Number" to tripDetail.tripModel?.tripNumber,
                    "Order Number" to orderNumber,
                    "GPS Distance" to tripPreferences.getTravelDistanceInKm(),
                    "GPS Total Time" to tripPreferences.getGpsUsageTotalTimeInSeconds(),
                    "All Location Count" to tripPreferences.allLocationCount,
                    "Filtered Location Count" to tripPreferences.filteredLocationCount
                )
                CleverTapHelper.pushEvent(app, "Shipment Rejected", event as Map<String, Any>?)
            }

            "Unable-To-Deliver" -> {
                val event = mutableMapOf(
                    "Trip Number" to tripDetail.tripModel?.tripNumber,
                    "Order Number" to orderNumber,
                    "GPS Distance" to tripPreferences.getTravelDistanceInKm(),
                    "GPS Total Time" to tripPreferences.getGpsUsageTotalTimeInSeconds(),
                    "All Location Count" to tripPreferences.allLocationCount,
                    "Filtered Location Count" to tripPreferences.filteredLocationCount
                )
                CleverTapHelper.pushEvent(app, "Shipment UTD", event as Map<String, Any>?)
            }
        }
        return app
    }

    private suspend fun deletePODs(inProgressStopDetail: StopDetail?) {
        // Skips the repository call when there is no order number or it is empty.
        inProgressStopDetail?.orderModel?.number?.takeIf { it.isNotEmpty() }?.let {
            dataRepository.deletePOD(it)
        }
    }

    fun unDeliverOrder(callback: (ResultState<TripResponse>) -> Unit) {
        val stopModel = tripData?.currentStopDetail?.stopModel
        val requestBody = JsonObject()
        val remarks = stopModel?.failureRemarks
        // toString on a nullable value gives the text "null" when no remark is set, so the key is
        // always present.
        requestBody.addProperty("undelivered_reason", remarks.toString())
        val rescheduleDateTime = stopModel?.rescheduleDateTime
        // reschedule_time is added only for a non-empty value; formatting with "%s" passes the
        // text through as it is.
        if (rescheduleDateTime.isNullOrEmpty().not()) {
            requestBody.addProperty("reschedule_time", String.format("%s", stopModel?.rescheduleDateTime))
        }
        reachedStopUpdateStatus(requestBody, orderStatus = "Unable-To-Deliver", callback)
    }

    fun rejectedOrder(callback: (ResultState<TripResponse>) -> Unit) {
        // Mirrors unDeliverOrder with rejected_reason and the "Returned" status, so the flow also
        // deletes PODs and pushes the rejected event.
        val stopModel = tripData?.currentStopDetail?.stopModel
        val requestBody = JsonObject()
        val failureRemarks = stopModel?.failureRemarks
        requestBody.addProperty("rejected_reason", failureRemarks.toString())
        val rescheduleDateTime = stopModel?.rescheduleDateTime
        if (rescheduleDateTime.isNullOrEmpty().not()) {
            requestBody.addProperty("reschedule_time", String.format("%s", stopModel?.rescheduleDateTime))
        }
        reachedStopUpdateStatus(requestBody, orderStatus = "Returned", callback)
    }

    /**
     * Status checks run only when costComponents is null or empty. "Completed" clears the trip and
     * returns without republishing, and a sync flag on the response or a forced-sync preference
     * starts refreshTripDetails and returns. Any other status updates the end-trip notification
     * and falls through. When costComponents has entries, the response is stored directly.
     * Failures are only logged, so callers still invoke their callbacks.
     */
    internal suspend fun updateTripResponse(tripDetail: TripDetail, tripResponse: TripResponse, orderStatus: String = "") {
        try {
            if (tripResponse.costComponents.isNullOrEmpty()) {
                if ("Completed".equals(tripResponse.status, true)) {
                    onTripCompleted(tripDetail)
                    return
                } else if (tripResponse.sync == true || dataSource.tripPreferences.isTripForceSync == true) {
                    // refreshTripDetails launches its own coroutine, so this returns before the
                    // refreshed trip arrives.
                    withContext(Dispatchers.Main) {
                        refreshTripDetails()
                    }
                    return
                } else {
                    val app = getApplication<MyApplication>()
                    // All-Stops-Done posts the end_trip notification; any other status cancels
                    // notification 20.
                    if ("All-Stops-Done".equals(tripResponse.status, true))
                        NotificationUtil.pushStartEndTripNotification(
                            app,
                            "end_trip",
                            tripDetail.tripModel.tripNumber,
                            false
                        )
                    else
                        NotificationUtil.cancelNotification(app, 20)
                }
            }
            dataRepository.updateLastTripResponse(tripDetail, tripResponse, orderStatus)
            // The same TripDetail object is republished after the repository has applied the
            // response to it.
            _tripDetails.value = ResultState.Success(tripDetail)
        } catch (e: Exception) {
            Log.e("FileUploadService", ApiValidationUtil.validateApiException(e).toString())
        }
    }

    internal suspend fun onTripCompleted(tripDetail: TripDetail) {
        // The id is recorded before clearTrip, while the trip is still available.
        dataSource.sessionManager.previousTripId = tripDetail.tripModel.id
        dataRepository.clearTrip()
    }

    fun uploadProof(selectedUri: Uri, odoType: String, callback: (ResultState<ResponseBody>) -> Unit) {
        viewModelScope.launch(block = TripViewModelUploadProofClosure(callback, odoType, this, selectedUri))
    }

    fun updateReorder(selectedStopDetail: StopDetail, callback: (ResultState<ReOrderResponse>) -> Unit) {
        callback(ResultState.Loading())
        viewModelScope.launch(block = TripViewModelUpdateReorderClosure(callback, this, selectedStopDetail))
    }

    fun callMasking(orderId: Long, callback: (ResultState<ResponseBody>) -> Unit) {
        callback(ResultState.Loading())
        viewModelScope.launch(block = TripViewModelCallMaskingClosure(callback, this, orderId))
    }

    /**
     * Read by updateShipmentCashFree and null until a caller sets it.
     */
    var upiUrl: String? = null

    /**
     * Reads stored transaction details on the IO dispatcher and returns null both when nothing is
     * stored and when the stored text is not valid JSON.
     */
    suspend fun getTxnJsonObject(orderNumber: String): JSONObject? {
        return withContext(Dispatchers.IO) {
            try {
                val txnDetails = dataSource.tripPreferences.getTransactionDetails(orderNumber)
                if (!txnDetails.isNullOrEmpty()) {
                    JSONObject(txnDetails)
                } else null
            } catch (e: Exception) {
                null
            }
        }
    }

    fun checkPaymentStatus(orderModel: OrderModel, updateRequired: Boolean = true, callback: (ResultState<PaymentStatusResponse>) -> Unit) {
        callback(ResultState.Loading())
        viewModelScope.launch {
            (dataRepository.checkPaymentStatus(orderModel.id) as ResultState<PaymentStatusResponse>).let {
                // With updateRequired false, or when the server status is false, only the result
                // is reported and the order is left unchanged.
                if (it is ResultState.Success) {
                    // Marks the order Paid in memory and persists the mode and status;
                    // cashCollected changes only when the response carries an amount.
                    if (it.data.status && updateRequired) {
                        orderModel.paymentMode = it.data.paymentMode
                        orderModel.paymentStatus = "Paid"
                        it.data.amount?.let { amount ->
                            orderModel.cashCollected = amount.toDouble()
                        }
                        dataRepository.updatePaymentStatus(
                            orderModel.id, orderModel.paymentMode!!, orderModel.paymentStatus!!
                        )
                    }
                }
                callback.invoke(it)
            }
        }
    }

    /**
     * Reports through the paymentStatus LiveData instead of a callback, and writes orderId and
     * orderAmount into the caller's map.
     */
    fun updateShipmentCashFree(params: MutableMap<String, String>) {
        _paymentStatus.value = ResultState.Loading()
        viewModelScope.launch {
            if (tripData == null) {
                _paymentStatus.value = ResultState.Error(
                    ApiServiceException(0, "Trip details not found")
                )
            } else {
                val orderModel = tripData?.orderModel
                params["orderId"] = orderModel?.number.toString()
                // A missing order gives "null" for orderId and "0.0" for orderAmount, since 0f
                // prints as 0.0.
                params["orderAmount"] = (orderModel?.totalAmount ?: 0f).toString()
                // upiUrl is passed even when it is still null.
                _paymentStatus.value = dataRepository.checkPaymentStatus(upiUrl, params) as ResultState<Boolean>
            }
        }
    }

    fun updateObroNexTransaction(
        orderModel: OrderModel,
        jsonObject: JSONObject,
        callback: (ResultState<ResponseBody>) -> Unit
    ) {
        callback(ResultState.Loading())
        viewModelScope.launch(
            block = TripViewModelUpdateObroNexTransactionClosure(callback, this, orderModel, jsonObject)
        )
    }

    fun updatePaymentStatus(orderModel: OrderModel, response: PaymentStatusResponse, callback: (ResultState<Int>) -> Unit) {
        callback(ResultState.Loading())
        viewModelScope.launch(block = TripViewModelUpdatePaymentStatusClosure(orderModel, response, this, callback))
    }

    fun resendOtp(stopId: Long? = null, callback: (ResultState<OTPResponse>) -> Unit) {
        // Unlike most actions, this emits no Loading before launching.
        viewModelScope.launch(block = TripViewModelResendOtpClosure(callback, this, stopId))
    }

    fun uploadTripProof(
        tripDetail: TripDetail, podModel: PODModel, callback: (ResultState<Boolean>) -> Unit
    ) {
        // Success(true) is sent only if uploadTripProof returns without throwing; any exception
        // becomes an Error.
        callback(ResultState.Loading())
        viewModelScope.launch {
            try {
                dataRepository.uploadTripProof(tripDetail, podModel)
                callback(ResultState.Success(true))
            } catch (e: Exception) {
                val apiException = ApiValidationUtil.validateApiException(e)
                callback(ResultState.Error(apiException))
            }
        }
    }

    @Throws(JSONException::class)
    suspend fun saveSignature(signUri: String, docType: String = "signature") {
        // Requires a loaded trip and a current order; otherwise the !! operators throw.
        val tripDetail = tripData!!
        val json = JSONObject()

        val stopId = tripDetail.currentStopDetail?.stopModel?.id?.toString()
        stopId?.let {
            json.put("stop_id", it)
        }

        selectedOrderStatus?.takeIf { it.isNotEmpty() }?.let {
            json.put("action", it)
        }

        // When a signature for this uri already exists, only its JSON is replaced and it is saved
        // again, so no second record is made.
        tripDetail.findOtpSignature(signUri)?.let { pod ->
            pod.jsonData = json
            dataRepository.savePOD(pod)
            return
        }

        // A random UUID gives each new proof its own id; the model is added to the in-memory list
        // before saving, so the trip shows it right away.
        val podModel = PODModel(
            java.util.UUID.randomUUID().toString(),
            tripDetail.tripModel.id,
            tripDetail.currentOrderModel!!.number,
            null,
            null,
            signUri,
            docType,
            null,
            null,
            json,
            null
        )
        (tripDetail.podModels as MutableList<PODModel>).add(podModel)
        dataRepository.savePOD(podModel)
    }

    @Throws(JSONException::class)
    suspend fun savePOD(urls: List<String>) {
        // Unlike saveSignature, this never reuses an existing record, so each call adds one "pod"
        // entry holding all the given urls.
        val tripDetail = tripData
        val json = JSONObject()

        tripDetail?.currentStopDetail?.stopModel?.id?.toString()?.let {
            json.put("stop_id", it)
        }

        selectedOrderStatus?.takeIf { it.isNotEmpty() }?.let {
            json.put("action", it)
        }

        val podModel = PODModel(
            java.util.UUID.randomUUID().toString(),
            tripDetail!!.tripModel.id,
            tripDetail.currentOrderModel!!.number,
            null,
            urls,
            null,
            "pod",
            null,
            null,
            json,
            null
        )
        (tripDetail.podModels as MutableList<PODModel>).add(podModel)
        dataRepository.savePOD(podModel)
    }

    fun generatePaymentToken(orderNumber: String, callback: (ResultState<UPITokenResponse>) -> Unit) {
        viewModelScope.launch(block = TripViewModelGeneratePaymentTokenClosure(callback, this, orderNumber))
    }

    fun setShipmentResult(key: String, result: Boolean) {
        // Lets a screen leave a boolean outcome under a key of its choice in saved state, so it
        // outlives process recreation.
        savedStateHandle[key] = result
    }

    fun <T> clearResult(key: String) {
        // The type parameter is used only to type the removal; the key is removed whatever type it
        // held.
        savedStateHandle.remove<T>(key)
    }
    fun fetchObronexRequest(orderModel: OrderModel, callback: (ResultState<JSONObject>) -> Unit) {
        viewModelScope.launch(block = TripViewModelFetchObronexRequestClosure(callback, this, orderModel))
    }

    fun markTripAsDone(tripDetail: TripDetail, callback: (ResultState<TripResponse>) -> Unit) {
        // Loading goes out before TripViewModelMarkTripAsDoneClosure is launched with the passed
        // tripDetail rather than with tripData.
        callback(ResultState.Loading())
        viewModelScope.launch(block = TripViewModelMarkTripAsDoneClosure(callback, this, tripDetail))
    }
}

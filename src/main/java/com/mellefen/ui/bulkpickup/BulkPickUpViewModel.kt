/*
 * Runs a bulk pickup screen. It loads the trip and the hub's orders from DataRepository, pages hub
 * search results, and matches scanned barcodes against the hub's orders before submitting the
 * scanned set for a drop-off hub. Results reach the UI through LiveData and StateFlow fields or
 * through per-call callbacks, and most work runs in viewModelScope coroutines. The shared state is
 * the HubWithOrderDetail read through hubData. addToSelection, clearScannedPackage,
 * fetchScanSummary and updateBulkScanPackages cut short their hub work until fetchHubDetails has
 * delivered a Success. tripData backs isOrderExist in the same way, so fetchTripDetail must
 * succeed before scanning can recognise barcodes already on the trip.
 */
package com.mellefen.ui.bulkpickup

import android.app.Application
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.mellefen.R
import com.mellefen.application.MyApplication
import com.mellefen.dao.DataRepository
import com.mellefen.exception.ApiServiceException
import com.mellefen.model.UserStatus
import com.mellefen.model.order.HubDetail
import com.mellefen.model.order.HubWithOrderDetail
import com.mellefen.model.order.OrderDetail
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BulkPickUpViewModel @Inject constructor(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    internal val dataRepository: DataRepository,
) : AndroidViewModel(application) {

    companion object {
        const val TAG = "BulkPickUpVM"
        const val TRIP_CUSTOMER_ID = "trip_customer_id"
        const val NEW_ORDER_ADDED = 200
        const val INCOMPLETE_ORDER_UPDATED = 2
        const val DEFAULT_SCAN_INTERVAL = 1000L
    }

    /**
     * Holds the last query and its cached flow, which searchHubs uses to return the same stream
     * for a repeated query.
     */
    private var currentQueryValue: String? = null

    private var currentSearchResult: Flow<PagingData<HubDetail>>? = null

    /**
     * Time of the last accepted scan, in SystemClock.elapsedRealtime milliseconds, used as the
     * scan debounce reference.
     */
    private var lastTimeClicked: Long = 0

    private val _userStatus = MutableStateFlow<UserStatus?>(null)
    val userStatus: StateFlow<UserStatus?> = _userStatus.asStateFlow()

    /**
     * Searched last by addToSelection when a barcode matches neither incomplete nor scanned hub
     * orders; emptied by clearScannedOrders.
     */
    var allOrderDetails: MutableList<OrderDetail> = arrayListOf()

    private val _hubDetails = MutableLiveData<ResultState<HubWithOrderDetail>>()
    val hubDetails: LiveData<ResultState<HubWithOrderDetail>> = _hubDetails

    /**
     * Null while hubDetails holds Loading, an Error or nothing yet.
     */
    val hubData: HubWithOrderDetail?
        get() = (hubDetails.value as? ResultState.Success)?.data

    private val _tripDetails = MutableLiveData<ResultState<TripDetail>>()
    val tripDetails: LiveData<ResultState<TripDetail>> = _tripDetails

    val tripData: TripDetail?
        get() = (tripDetails.value as? ResultState.Success)?.data

    /**
     * Distinct order-bearing stops of the last loaded trip, summed into fetchScanSummary's total.
     */
    private var previousOrders = listOf<StopDetail>()

    private val _previousOrderCount = MutableLiveData<Int>()
    val previousOrderCount: LiveData<Int> = _previousOrderCount

    private val _totalPackages = MutableLiveData<Int>()
    val totalPackages: LiveData<Int> = _totalPackages

    init {
        viewModelScope.launch {
            // Reads the user status off the main thread, then publishes it on the viewModelScope
            // dispatcher.
            _userStatus.value = withContext(
                Dispatchers.IO,
                BulkPickUpViewModelClosure1x1(this@BulkPickUpViewModel)
            )
        }
    }

    /**
     * On a repository Success the trip is published directly. Otherwise, unless called from the
     * home page, a syncTrip is tried, and any exception it throws becomes an Error result.
     */
    fun fetchTripDetail(fromHomePage: Boolean) {
        viewModelScope.launch {
            _tripDetails.value = ResultState.Loading()

            dataRepository.getTripDetails().let {
                if (it is ResultState.Success) {
                    updatePreviousOrders(it.data)
                    _tripDetails.value = it
                } else {
                    if (fromHomePage) {
                        _tripDetails.value = it
                    } else {
                        try {
                            val tripData = dataRepository.syncTrip()
                            updatePreviousOrders(tripData)
                            _tripDetails.value = ResultState.Success(tripData)
                        } catch (e: Exception) {
                            _tripDetails.value = ResultState.Error(ApiValidationUtil.validateApiException(e))
                        }
                    }
                }
            }
        }
    }

    private fun updatePreviousOrders(tripData: TripDetail) {
        // distinctBy runs before the filter, so all stops without an order share the null key and
        // collapse into one entry, which the filter then drops.
        tripData.stopDetails.distinctBy { it.orderModel?.id }.filter { it.orderModel != null }.let { orders ->
            previousOrders = orders
            var count = 0
            orders.forEach {
                // A hub or hub-return stop counts each entry of hubOrderList, and any other stop
                // counts one. Example: a hub stop with 3 entries plus a normal stop gives 4.
                val packageCount = when (it.stopModel.hubOrHubReturnStop) {
                    true -> it.stopModel.hubOrderList?.size ?: 0
                    else -> 1
                }
                count += packageCount
            }
            _previousOrderCount.value = count
        }
    }

    /**
     * A repeated query returns the existing cached flow. A null query on the first call still
     * builds a flow because no earlier result exists.
     */
    fun searchHubs(queryString: String? = null): Flow<PagingData<HubDetail>> {
        val lastResult = currentSearchResult
        if (queryString == currentQueryValue && lastResult != null) {
            return lastResult
        }
        currentQueryValue = queryString
        // The customer id comes from saved state and may be null; cachedIn keeps loaded pages
        // alive across collectors for the life of viewModelScope.
        val newResult: Flow<PagingData<HubDetail>> =
            getSearchResultStream(queryString, savedStateHandle[TRIP_CUSTOMER_ID])
                .cachedIn(viewModelScope)
        currentSearchResult = newResult
        return newResult
    }

    private fun getSearchResultStream(
        query: String?,
        customerId: Long?,
    ): Flow<PagingData<HubDetail>> {
        Log.d(TAG, "New query: $query -> customerId -> $customerId")
        // The factory creates a new HubPagingSource on each invalidation, loading 50 hubs per page
        // without placeholders.
        return Pager(
            config = PagingConfig(pageSize = 50, enablePlaceholders = false),
            pagingSourceFactory = {
                HubPagingSource(dataRepository, customerId, keyword = query)
            }
        ).flow
    }

    /**
     * The callback is invoked twice: first with Loading, then with the repository result.
     */
    fun searchHubByQr(
        qrCode: String,
        callback: (ResultState<HubDetail>) -> Unit,
    ) {
        viewModelScope.launch {
            val customerId: Long? = savedStateHandle[TRIP_CUSTOMER_ID]
            callback(ResultState.Loading())
            callback(dataRepository.searchHubByQr(customerId, qrCode))
        }
    }

    fun fetchHubDetails() {
        // Loading is set synchronously, so hubData is null until the repository result is posted.
        _hubDetails.value = ResultState.Loading()

        viewModelScope.launch {
            _hubDetails.postValue(dataRepository.getBulkPickupOrder())
        }
    }

    fun saveSelectedHub(
        hubDetail: HubDetail,
        callback: (ResultState<Long>) -> Unit,
    ) {
        viewModelScope.launch(block = BulkPickUpViewModelSaveSelectedHubClosure(callback, this, hubDetail))
    }

    fun fetchOrders(
        hubId: Long,
        callback: (ResultState<List<OrderDetail>>) -> Unit,
    ) {
        viewModelScope.launch(block = BulkPickUpViewModelFetchOrdersClosure(callback, this, hubId))
    }

    fun addToSelection(
        barcode: String,
        callback: (ResultState<OrderDetail>, Int?) -> Unit,
    ) {
        // Scans arriving within 1000 ms of the last accepted one are dropped without any callback.
        // Example: a call 400 ms after an accepted scan returns here.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < DEFAULT_SCAN_INTERVAL) {
            Log.i(TAG, "Scan Already Started")
            return
        }
        Log.i(TAG, "Scan Started")
        lastTimeClicked = SystemClock.elapsedRealtime()

        viewModelScope.launch {

            // With no loaded hub, the scan stops after running the given block on the main thread.
            val data = hubData ?: run {
                withContext(
                    Dispatchers.Main,
                    BulkPickUpViewModelAddToSelectionClosure1x1(this@BulkPickUpViewModel)
                )
                return@launch
            }

            withContext(Dispatchers.Main, BulkPickUpViewModelAddToSelectionClosure1x2(callback))

            // A barcode already matching an order on the current trip is reported and not scanned
            // against the hub.
            if (isOrderExist(barcode)) {
                withContext(Dispatchers.Main, BulkPickUpViewModelAddToSelectionClosure1x3(callback, barcode))
                return@launch
            }

            // These flags start false and are set only through the listener built from them, which
            // isBarcodeMatches may invoke during the searches below.
            val setIsPackageScanning = AtomicReference<Boolean?>(false)
            val setIsPackageNotScannedCorrectly = AtomicReference<Boolean?>(false)
            val completeBarcodeScanListener: (Boolean, Boolean) -> Unit =
                BulkPickUpViewModelAddToSelectionPackageScanCallbackClosure1x1(
                    setIsPackageScanning,
                    setIsPackageNotScannedCorrectly
                )

            //check if incomplete orders contain barcode
            val order = data.incompleteOrders.findAndScan(barcode, completeBarcodeScanListener)
            // The lists are searched in a fixed order: incomplete orders, then scanned orders,
            // then allOrderDetails. Only a match from allOrderDetails adds a new order to the hub.
            if (order == null) {
                // scan from scanned orders
                val scannedOrder = data.scannedOrders.findAndScan(barcode, completeBarcodeScanListener)
                if (scannedOrder == null) {
                    // scan from all orders list and add to selection
                    val newOrder = allOrderDetails.findAndScan(barcode, completeBarcodeScanListener)
                    if (newOrder != null) {
                        // The new order is tagged with the current hub id before being saved and
                        // added. The result of saveBulkPickupOrder is only logged.
                        newOrder.hubId = data.hubDetail.id
                        val isSaved = dataRepository.saveBulkPickupOrder(newOrder)
                        Log.d(TAG, "saveBulkPickupOrder -> $isSaved")
                        data.addNewOrder(newOrder)
                        withContext(
                            Dispatchers.Main,
                            BulkPickUpViewModelAddToSelectionClosure1x4(callback, newOrder)
                        )
                        return@launch
                    }

                    //returns order not found
                    withContext(Dispatchers.Main, BulkPickUpViewModelAddToSelectionClosure1x5(callback, barcode))
                    return@launch
                } else {
                    // A match among scanned orders is not re-saved. The callback only
                    // distinguishes an order whose scan is complete from one still in progress.
                    if (scannedOrder.isOrderScanCompleted()) {
                        // all packages are scanned in the order
                        withContext(
                            Dispatchers.Main,
                            BulkPickUpViewModelAddToSelectionClosure1x6(callback, barcode)
                        )
                        return@launch
                    }
                    withContext(Dispatchers.Main, BulkPickUpViewModelAddToSelectionClosure1x7(callback, barcode))
                    return@launch
                }
            } else {
                // package scan started but the barcode was not scanned correctly
                if (setIsPackageScanning.get() == true && setIsPackageNotScannedCorrectly.get() != true) {
                    // Reached when the listener reported scanning as true and did not flag an
                    // incorrect scan. The order is then neither updated nor saved.
                    withContext(Dispatchers.Main, BulkPickUpViewModelAddToSelectionClosure1x8(callback, barcode))
                    return@launch
                }
            }

            // An incomplete order that matched is updated in the hub data and persisted before
            // being returned to the caller.
            data.updateOrder(order)
            dataRepository.saveBulkPickupOrder(order)
            withContext(Dispatchers.Main, BulkPickUpViewModelAddToSelectionClosure1x9(callback, order))
        }
    }

    /**
     * Reference number and order number are compared ignoring case, while hubOrderList entries
     * need an exact match. Returns false when no trip is loaded.
     */
    private fun isOrderExist(barcode: String): Boolean {
        val tripData = tripData ?: return false
        var isExist = false
        tripData.stopDetails?.takeIf { it.isNotEmpty() }?.forEach {
            if (!isExist) {
                if (it.orderModel?.referenceNumber?.equals(barcode, true) == true) {
                    isExist = true
                } else if (it.orderModel?.number?.equals(barcode, true) == true) {
                    isExist = true
                }
            }
            if (!isExist && it.stopModel.hubOrderList?.contains(barcode) == true) {
                isExist = true
            }
        }
        return isExist
    }

    /**
     * firstOrNull stops at the first match, so isBarcodeMatches, and any listener calls it makes,
     * runs only on orders up to that match.
     */
    private fun List<OrderDetail>.findAndScan(
        barcode: String,
        listener: (Boolean, Boolean) -> Unit,
    ) = firstOrNull { it.isBarcodeMatches(barcode, listener) }

    /**
     * Clears the in-memory pool and hub orders at once; the stored bulk pickup is deleted in a
     * coroutine that is not awaited.
     */
    fun clearScannedOrders() {
        allOrderDetails.clear()
        hubData?.clearOrders()
        clearHubDetails()
    }

    // Drops the hub and the orders saved from an earlier bulk pickup
    fun deleteHubData() {
        clearScannedOrders()
    }

    /**
     * The pool entry is matched by id and only has its scan count reset; it stays in
     * allOrderDetails.
     */
    fun clearScannedPackage(orderDetail: OrderDetail) {
        allOrderDetails.firstOrNull { it.id == orderDetail.id }?.also {
            it.clearScanCount()
        }
        hubData?.removeOrder(orderDetail)
    }

    fun updateBulkScanPackages(
        dropOffHub: HubDetail,
        callback: (ResultState<TripDetail>) -> Unit,
    ) {
        val application = getApplication<MyApplication>()
        // Loading is delivered on the caller's thread before the coroutine starts, and every later
        // result comes from inside it.
        callback(ResultState.Loading())

        viewModelScope.launch {
            val data = hubData ?: run {
                withContext(
                    Dispatchers.Main,
                    BulkPickUpViewModelUpdateBulkScanPackagesClosure1x1(this@BulkPickUpViewModel)
                )
                return@launch
            }

            //Check if incomplete package contains
            val incompleteItems = data.incompleteOrders.size

            // Any incomplete order blocks submission. Example: 2 incomplete orders produce an
            // error whose message is formatted with 2.
            if (incompleteItems > 0) {
                callback(
                    ResultState.Error(
                        ApiServiceException(
                            404,
                            application.getString(
                                R.string.err_packages_not_scanned, incompleteItems
                            )
                        )
                    )
                )
                return@launch
            }

            //check if not even single item is scanned
            if (data.scannedOrders.size == 0) {
                callback(
                    ResultState.Error(
                        ApiServiceException(
                            404,
                            application.getString(R.string.err_scan_packages)
                        )
                    )
                )
                return@launch
            }

            // If the repository does not return a trip Success, the bulk pickup is submitted with
            // a null trip id.
            val tripId = dataRepository.getTripDetails().let {
                when (it) {
                    is ResultState.Success -> {
                        it.data.tripModel.id
                    }
                    else -> {
                        null
                    }
                }
            }

            dataRepository.updateBulkPickup(
                data.hubDetail.id,
                dropOffHub.id,
                data.scannedOrders,
                tripId
            ).let {
                // The local bulk pickup record is deleted only after a successful update; failures
                // are passed to the callback with the record kept.
                if (it is ResultState.Success) {
                    val isDeleted = dataRepository.deleteBulkPickup()
                    Log.i(TAG, "deleteBulkPickup -> $isDeleted")
                    callback(it)
                } else {
                    callback(it)
                }
            }
        }
    }

    /**
     * Example: previous stops with 5 order lines, an incomplete order without packages with 2
     * scanned SKUs, and a scanned order with 3 scanned packages give a total of 10.
     */
    fun fetchScanSummary() {
        viewModelScope.launch {
            val data = hubData
            if (data == null) {
                return@launch
            }
            val pOrderCount = previousOrders.sumOf { it.totalOrderLines }
            val incompletePackages = data.incompleteOrders.sumOf {
                if (it.packages.isNullOrEmpty()) {
                    it.scannedSkuCount
                } else {
                    it.scannedPackages!!.size
                }
            }
            val scannedPackages = data.scannedOrders.sumOf {
                if (it.packages.isNullOrEmpty()) {
                    // A scanned order without packages counts its order lines, unless
                    // ignoreOrderLines is set, in which case it counts as one.
                    if (!it.ignoreOrderLines) {
                        it.orderLineCount
                    } else {
                        1
                    }
                } else {
                    it.scannedPackages!!.size
                }
            }
            _totalPackages.value = pOrderCount + incompletePackages + scannedPackages
        }
    }

    /**
     * Deletion runs in a coroutine, so this returns before the stored bulk pickup is actually
     * removed.
     */
    fun clearHubDetails() {
        viewModelScope.launch {
            dataRepository.deleteBulkPickup()
        }
    }

}

/*
 * Backs the package scanning screen: it loads the trip detail and customer list from
 * DataRepository into LiveData as ResultState values, and keeps the scan session in memory as a
 * list of scanned orders, a SparseIntArray and the last scanned order. Selected customers go into
 * SavedStateHandle rather than a plain field. The user status is worked out once, when the view
 * model is built. Order lookup and scanning run as coroutines whose bodies live in separate
 * closure classes that receive this view model.
 */
package com.mellefen.ui.scan

import android.app.Application
import android.util.SparseIntArray
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.UserStatus
import com.mellefen.model.order.OrderDetailResponse
import com.mellefen.model.trips.ClientModel
import com.mellefen.model.trips.TripDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class PackageScanViewModel @Inject constructor(
	application: Application,
	val savedStateHandle: SavedStateHandle,
	internal val dataRepository: DataRepository
) : AndroidViewModel(application) {
	
	var lastScannedOrder: OrderDetailResponse? = null
	private val _scannedOrders = mutableListOf<OrderDetailResponse>()
	
	val sparseArray = SparseIntArray()
	/**
	 * This exposes the backing list itself, so additions through it do not change scannedCount
	 * until updateScanCount is called.
	 */
	val scannedOrders: MutableList<OrderDetailResponse>
		get() = _scannedOrders
	
	//trip data
	private val _tripDetails = MutableLiveData<ResultState<TripDetail>>()
	
	val tripDetails: LiveData<ResultState<TripDetail>> = _tripDetails
	
	/**
	 * Null while loading, after an error or before any fetch.
	 */
	val tripData: TripDetail?
		get() = (tripDetails.value as? ResultState.Success)?.data
	
	private val _scannedCount = MutableLiveData<Int>()
	
	val scannedCount: LiveData<Int> = _scannedCount
	
	//customer data
	private val _customers = MutableLiveData<ResultState<MutableList<ClientModel>>>()
	
	
	val customers: LiveData<ResultState<MutableList<ClientModel>>> = _customers
	
	/**
	 * True only for a Success whose list is non-empty, so a successful empty result counts as no
	 * data.
	 */
	val customerDataExist: Boolean
		get() {
			return customers.value is ResultState.Success &&
					(customers.value as? ResultState.Success)?.data?.isNotEmpty() == true
		}
	
	
	fun saveSelectedCustomers(customers: List<ClientModel>) {
		
		// The list must be a type that SavedStateHandle accepts, or set throws.
		savedStateHandle.set(SELECTED_CUSTOMERS, customers)
	}
	
	/**
	 * Gives an empty list when nothing has been saved yet.
	 */
	internal val selectedCustomers: List<ClientModel>
		get() = savedStateHandle[SELECTED_CUSTOMERS] ?: listOf()
	
	// User status flow
	private val _userStatus = MutableStateFlow<UserStatus?>(null)
	val userStatus: StateFlow<UserStatus?> = _userStatus.asStateFlow()
	init {
		viewModelScope.launch {
			// The status stays null until this finishes. A logged-in online driver maps to
			// Available, a logged-in offline driver maps to NotOnline, and anything else maps to
			// NotLoggedIn.
			_userStatus.value = withContext(Dispatchers.IO) {
				val sessionManager = dataRepository.dataSource.sessionManager
				when {
					sessionManager.isDriverLoggedIn -> {
						if (sessionManager.isOnline) {
							UserStatus.Available
						} else {
							UserStatus.NotOnline
						}
					}
					
					else -> {
						UserStatus.NotLoggedIn
					}
				}
				
				
			}
		}
	}
	
	companion object {
		const val TAG = "PackageScanViewModel"
		const val SELECTED_CUSTOMERS = "CUSTOMERS"
	}
	
	/**
	 * Observers see Loading first. A failure is passed through unchanged when the call comes from
	 * the home page. Otherwise syncTrip is tried, and any exception it throws becomes an Error.
	 */
	fun fetchTripDetail(fromHomePage: Boolean) {
		
		viewModelScope.launch {
			_tripDetails.value = ResultState.Loading()
			val data = dataRepository.getTripDetails()
			// If loading the local details fails, sync the trip unless called from the home page
			
			when (data) {
				is ResultState.Success -> _tripDetails.value = data
				else -> {
					if(fromHomePage) {
						_tripDetails.value = data
					} else {
						try {
							val  tripDetail = dataRepository.syncTrip()
							_tripDetails.value = ResultState.Success(tripDetail)
						} catch (exception: Exception) {
							_tripDetails.value = ResultState.Error(ApiValidationUtil.validateApiException(exception))
						}
					}
				}
			}
			
			
		}
	}
	
	fun fetchCustomers() {
		
		viewModelScope.launch {
			// Loading is emitted first, then the repository result is passed through as-is,
			// whether it succeeded or failed.
			_customers.value = ResultState.Loading()
			val customers = dataRepository.getCustomers()
			
			_customers.value = customers
		}
	}
	
	fun findOrderDetails(barcode: String, callback: (ResultState<OrderDetailResponse>) -> Unit) {
		// The closure does the lookup and reports through the callback.
		viewModelScope.launch(block = PackageScanViewModelFindOrderDetailsClosure(callback, this, barcode))
	}
	
	
	
	
	fun scanOrder(associateName: String, callback: (ResultState<TripDetail>) -> Unit) {
		viewModelScope.launch(block = PackageScanViewModelScanOrderClosure(callback, this, associateName))
	}
	
	
	
	fun clearScannedOrders() {
		_scannedOrders.clear()
		// The count is set directly to 0 rather than through updateScanCount, which gives the same
		// value once the list is cleared.
		_scannedCount.value = 0
		sparseArray.clear()
		lastScannedOrder = null
	}
	
	fun updateScanCount() {
		_scannedCount.value = _scannedOrders.size
	}
}

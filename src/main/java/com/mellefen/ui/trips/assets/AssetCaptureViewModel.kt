/*
 * Loads a stop's assets and saves captured ones, publishing each outcome through LiveData that
 * first shows Loading and then the result. updateAsset sends the list to the repository and, on
 * success, marks the stop's order as assets captured and saves it. updateDBAsset only marks and
 * saves the order, then reports success with an empty body. Both write the same assetResultState,
 * so an observer cannot tell which call produced a given result.
 */
package com.mellefen.ui.trips.assets

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mellefen.dao.DataRepository
import com.mellefen.model.trips.Assets
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.ResponseBody
import okhttp3.internal.http.RealResponseBody

import okio.Buffer

class AssetCaptureViewModel @Inject constructor(
    private val repository: DataRepository
): ViewModel() {

    /**
     * Private mutable holders are exposed through read-only LiveData getters, so only this
     * ViewModel posts states.
     */
    private val _assets = MutableLiveData<ResultState<List<Assets>>>()
    val assets: LiveData<ResultState<List<Assets>>> get() = _assets

    private val _assetResultState = MutableLiveData<ResultState<ResponseBody>>()
    val assetResultState: LiveData<ResultState<ResponseBody>> get() = _assetResultState

    fun fetchAssets(tripId: Long, stopId: Long ) {
        viewModelScope.launch {
            // Loading is set before the suspending call so observers can show progress;
            // viewModelScope runs on the main thread, which allows direct value assignment.
            _assets.value = ResultState.Loading()
            _assets.value = repository.getAssets(tripId, stopId)
        }
    }

    fun updateAsset(stopDetail: StopDetail, list: List<Assets>) {
        viewModelScope.launch {
            _assetResultState.value = ResultState.Loading()
            try {
                val response = repository.updateAssets(
                    tripId = stopDetail.stopModel.tripId,
                    stopId = stopDetail.stopModel.id,
                    list.toMutableList<Assets?>()
                )
                // The order is flagged only when the upload succeeds, and it is saved before the
                // response is published. If orderModel is null, the flag and save are skipped but
                // the response is still posted.
                if (response is ResultState.Success) {
                    stopDetail.orderModel?.isAssetsCaptured = true
                    stopDetail.orderModel?.let {
                        repository.updateOrder(it)
                    }
                }
                _assetResultState.value = response
            } catch (e: Exception) {
                // Any exception from either repository call becomes an Error built by
                // validateApiException.
                _assetResultState.value = ResultState.Error(ApiValidationUtil.validateApiException(e))
            }
        }
    }

    fun updateDBAsset(stopDetail: StopDetail){
        viewModelScope.launch {
            _assetResultState.value = ResultState.Loading()
            try {
                // A null orderModel throws here; the catch below turns that into an Error state.
                val orderModel = stopDetail.orderModel!!
                orderModel.isAssetsCaptured = true
                repository.updateOrder(orderModel)
            } catch (e: Exception) {
                _assetResultState.value = ResultState.Error(ApiValidationUtil.validateApiException(e))
                // Returning stops the success state below from overwriting the error.
                return@launch
            }
            try {
                // Only the local order was saved; report success with an empty body
                _assetResultState.value = ResultState.Success(RealResponseBody(null, 0, Buffer()))
            } catch (e: Exception) {
                _assetResultState.value = ResultState.Error(ApiValidationUtil.validateApiException(e))
            }
        }
    }
}

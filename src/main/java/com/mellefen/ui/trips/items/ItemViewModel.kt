/*
 * Runs order-line loads and updates in viewModelScope and reports each one through a callback:
 * first Loading, then the repository's result or an error. The fetches read lines from the server
 * by trip and stop id, or from the local database by stop id. The update sends the SKU list to the
 * server and only then marks the local order as verified. Work still running is cancelled when the
 * ViewModel is cleared.
 */
package com.mellefen.ui.trips.items

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.mellefen.dao.DataRepository
import com.mellefen.model.trips.orders.OrderLineModel
import com.mellefen.model.trips.orders.SkuModel
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.mvvm.ResultState
import com.mellefen.network.ApiValidationUtil
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import javax.inject.Inject

class ItemViewModel @Inject constructor(application: Application, private val repository: DataRepository) :
    AndroidViewModel(application) {


    /**
     * The repository's ResultState goes to the caller unchanged, so no exception is caught here.
     */
    fun fetchOrderLines(stopDetail: StopDetail, callback: (ResultState<OrderLineModel>) -> Unit) {
        viewModelScope.launch {
            callback(ResultState.Loading())
            val result =
                repository.getOrderLines(stopDetail.stopModel.tripId, stopDetail.stopModel.id)
            callback(result)
        }
    }

    fun fetchDBOrderLines(stopId: Long, callback: (ResultState<OrderLineModel>) -> Unit) {
        viewModelScope.launch {
            callback(ResultState.Loading())
            val result = repository.getDBOrderLines(stopId)
            callback(result)
        }
    }

    fun updateOrderLines(
        stopDetail: StopDetail,
        list: List<SkuModel>,
        callback: (ResultState<ResponseBody>) -> Unit
    ) {
        // Loading is sent synchronously before the launch. The fetch methods send it inside the
        // coroutine instead.
        callback(ResultState.Loading())
        viewModelScope.launch {
            try {
                val response = repository.updateOrderLines(
                    stopDetail.stopModel.tripId,
                    stopDetail.stopModel.id,
                    list.toMutableList<SkuModel?>()
                )
                // This local step runs only after the server call returns without throwing. If
                // orderModel is null it is skipped, and Success is still reported.
                stopDetail.orderModel?.let {
                    // This changes the caller's SkuModel instances in place before they are stored
                    // on the order.
                    list.forEach { sku ->
                        sku.updateRemovedQty()
                    }
                it.orderLines = list
                it.isItemsVerified = true
                repository.updateOrder(it)
                }
                callback(ResultState.Success(response))
            } catch (ex: Exception) {
                // This also catches failures from updateOrder, so a local failure after the server
                // accepted the update is reported as an Error.
                val exception = ApiValidationUtil.validateApiException(ex)
                callback(ResultState.Error(exception))
            }
        }
    }
}

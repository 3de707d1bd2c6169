/*
 * Supplies paged bulk-pickup order details to the UI, filtered by scan state, and deletes single
 * orders. searchOrders builds a Pager over all details or a keyword search, filters each page by
 * the saved "scanned_order" flag, and caches the flow in viewModelScope for reuse while the
 * keyword is unchanged; remove deletes in a coroutine.
 */
package com.mellefen.ui.bulkpickup.paging

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.mellefen.db.AppDatabase
import com.mellefen.model.order.OrderDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class BpPagingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val appDatabase: AppDatabase
) : ViewModel() {

    /**
     * Defaults to true when the handle holds no "scanned_order" entry; its value is read when
     * pages are filtered, not when the flow is built.
     */
    private val scannedOrder = savedStateHandle.getStateFlow("scanned_order", true)
    private var currentQueryValue: String? = null
    private var currentSearchResult: Flow<PagingData<OrderDetail>>? = null

    fun searchOrders(keyword: String? = null): Flow<PagingData<OrderDetail>> {
        val lastResult = currentSearchResult
        // Calling twice with the same keyword, e.g. null then null, returns the one cached flow
        // instead of a new Pager.
        if (keyword == currentQueryValue && lastResult != null) {
            return lastResult
        }
        currentQueryValue = keyword
        return Pager(
            PagingConfig(pageSize = 50, enablePlaceholders = true),
            null
        ) {
            // Both null and "" load the unsearched list.
            if (keyword.isNullOrEmpty())
                appDatabase.bulkPickupDao().getPagingDetails()
            else
                appDatabase.bulkPickupDao().searchPagingOrders(keyword)
        }.flow.map { value: PagingData<OrderDetail> ->
            // Keeps scanned orders when scannedOrder is set, otherwise only unscanned ones
            value.filter {
                if (scannedOrder.value) it.isOrderScanCompleted() else !it.isOrderScanCompleted()
            }
        }.cachedIn(viewModelScope).also { currentSearchResult = it }
    }

    fun remove(orderDetail: OrderDetail) {
        // Tied to viewModelScope, so the delete is cancelled if the view model is cleared.
        viewModelScope.launch {
            try {
                appDatabase.bulkPickupDao().removePickupOrder(orderDetail)
            } catch (_: Exception) {
                // Failures are ignored
            }
        }
    }

}

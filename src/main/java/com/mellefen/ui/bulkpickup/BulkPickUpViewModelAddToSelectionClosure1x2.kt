/*
 * Suspending block that ignores its scope and pushes a Loading state through the stored callback.
 */
package com.mellefen.ui.bulkpickup

import com.mellefen.model.order.OrderDetail
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

class BulkPickUpViewModelAddToSelectionClosure1x2(
    private val callback: (ResultState<OrderDetail>, Int?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The Int argument is null here, as it is in every error block of this scan flow.
        callback(ResultState.Loading(), null)
    }
}

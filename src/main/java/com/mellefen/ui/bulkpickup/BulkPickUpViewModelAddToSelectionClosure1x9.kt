/*
 * Suspending block that reports an incomplete order as a Success through the stored callback,
 * ignoring its scope.
 */
package com.mellefen.ui.bulkpickup

import com.mellefen.model.order.OrderDetail
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

class BulkPickUpViewModelAddToSelectionClosure1x9(
    private val callback: (ResultState<OrderDetail>, Int?) -> Unit,
    private val incompleteOrder: OrderDetail
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The 2 marks this Success apart from the full-match block, which passes 200.
        callback(
            ResultState.Success(incompleteOrder),
            2
        )
    }
}

/*
 * Clears the scanned package for one order detail in the bulk pickup view model, then runs the
 * fragment's count validation so it sees the cleared state.
 */
package com.mellefen.ui.bulkpickup.paging

import com.mellefen.model.order.OrderDetail
import kotlinx.coroutines.CoroutineScope

internal class OrderPagingFragmentInitSwipeToDeleteOnSwipedClosure1x1x1(
    private val fragment: OrderPagingFragment,
    private val detail: OrderDetail,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.bulkPickupViewModel.clearScannedPackage(detail)
        fragment.validateCount()
    }
}

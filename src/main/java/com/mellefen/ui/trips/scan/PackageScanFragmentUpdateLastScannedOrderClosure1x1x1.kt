/*
 * Suspending step that passes the order reference's child orders to showChildOrders, using the
 * context of the view it was constructed with.
 */
package com.mellefen.ui.trips.scan

import android.view.View

import com.mellefen.extension.showChildOrders
import com.mellefen.model.trips.orders.OrderReference

import kotlinx.coroutines.CoroutineScope

internal class PackageScanFragmentUpdateLastScannedOrderClosure1x1x1(
    private val view: View,
    private val orderReference: OrderReference
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        view.context.showChildOrders(orderReference.getChildOrders())
    }
}

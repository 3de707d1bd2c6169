/*
 * Suspend block that shows the child orders of one OrderDetailResponse through the showChildOrders
 * extension, using the context of the given view.
 */
package com.mellefen.ui.scan

import android.view.View

import com.mellefen.extension.showChildOrders
import com.mellefen.model.order.OrderDetailResponse

import kotlinx.coroutines.CoroutineScope

internal class PackageListFragmentOnViewCreatedClosure9x1(
    private val v: View,
    private val orderDetailResponse: OrderDetailResponse
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = v.context
        context.showChildOrders(orderDetailResponse.getChildOrders())
    }
}

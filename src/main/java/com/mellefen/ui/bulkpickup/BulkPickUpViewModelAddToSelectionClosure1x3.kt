/*
 * Suspending block that rejects a barcode as already scanned by handing the callback an Error
 * wrapping an ApiServiceException.
 */
package com.mellefen.ui.bulkpickup

import com.mellefen.exception.ApiServiceException
import com.mellefen.model.order.OrderDetail
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

class BulkPickUpViewModelAddToSelectionClosure1x3(
    private val callback: (ResultState<OrderDetail>, Int?) -> Unit,
    private val barcode: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The exception carries 404 and a message with the barcode in brackets, so barcode ABC
        // yields "[ABC] - Already scanned"; the Int argument stays null.
        callback(
            ResultState.Error(
                ApiServiceException(
                    404,
                    "[$barcode] - Already scanned"
                )
            ),
            null
        )
    }
}

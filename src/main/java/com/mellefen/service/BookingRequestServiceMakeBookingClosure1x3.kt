/*
 * Suspend function object that calls the service callback's onUpdateBooking, yielding null when no
 * callback is set.
 */
package com.mellefen.service

import kotlinx.coroutines.CoroutineScope

internal class BookingRequestServiceMakeBookingClosure1x3(private val service: BookingRequestService) :
    suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return service.callback?.onUpdateBooking()
    }
}

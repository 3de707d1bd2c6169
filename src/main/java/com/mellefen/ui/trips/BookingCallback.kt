/*
 * Declares the events a booking flow reports to its listener, from errors and success to timer
 * ticks.
 */
package com.mellefen.ui.trips

import com.mellefen.exception.ApiServiceException

interface BookingCallback {
    fun onError(exception: ApiServiceException)
    fun onSuccess()
    fun onUpdateBooking()
    fun onTick(totalSec: Long, sec: Long)
    fun onServiceClosed()
}

/*
 * Counts down in one-second ticks, passing whole seconds left to the service callback; on finish
 * it marks the timer done, then stops the service or auto-rejects.
 */
package com.mellefen.service

import android.os.CountDownTimer
import android.util.Log

class BookingRequestServiceStartTimerClosure internal constructor(millisInFuture: Long, private val service: BookingRequestService,
                                 private val totalCountInSec: Long) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {

        with(service) {
            Log.d("BookingRequestService", "onFinish")
            timerFinished = true

            when {
                // While loading is true, neither branch runs.
                actionRequested && !loading -> {
                    stopForegroundService()
                    stopSelf()
                }

                !loading -> makeBooking("autoreject")
            }
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division floors, so 4999 ms reports 4.
        val tick = millisUntilFinished / 1000
        service.callback?.onTick(totalCountInSec, tick)
    }
}

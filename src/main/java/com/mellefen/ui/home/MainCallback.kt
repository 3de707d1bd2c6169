/*
 * Declares what the home screen asks of its host, on top of the terms, document and
 * trip-completion callbacks.
 */
package com.mellefen.ui.home

import com.mellefen.ui.signup.document.DocumentCallback
import com.mellefen.ui.terms.TosCallback
import com.mellefen.ui.trips.TripCompleteCallback

interface MainCallback: TosCallback, DocumentCallback, TripCompleteCallback {

    fun refreshAll()
    fun openTripActivity()
    fun popupCreateTripOptions()
    /**
     * online gives the duty status to switch to.
     */
    fun onChangeDutyStatus(online: Boolean)
    fun popupQrScanForCheckIn()

}

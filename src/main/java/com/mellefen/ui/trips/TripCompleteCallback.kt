/*
 * Contract for marking a TripDetail as done, with an onSuccess function passed to the implementer.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.TripDetail

interface TripCompleteCallback {

    fun markTripAsDone(tripDetail: TripDetail, onSuccess: () -> Unit)

}

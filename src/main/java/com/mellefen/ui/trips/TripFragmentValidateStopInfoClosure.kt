/*
 * Lets a TripOptionCallback's syncTripDetails run as a no-argument callback.
 */
package com.mellefen.ui.trips

internal class TripFragmentValidateStopInfoClosure(private val receiver: TripOptionCallback) : Function0<Unit> {

    override fun invoke() {
        receiver.syncTripDetails()
    }

}

/*
 * Lets the fragment's updateReachedStop be passed as a no-argument callback.
 */
package com.mellefen.ui.trips

internal class TripFragmentUpdateReachedStopClosure1x1(private val receiver: TripFragment) : Function0<Unit> {

    override fun invoke() {
        receiver.updateReachedStop()
    }

}

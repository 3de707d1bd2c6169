/*
 * Wraps the fragment's reorderStop as a function value and forwards each stop unchanged.
 */
package com.mellefen.ui.trips.end

import com.mellefen.model.trips.stops.StopDetail

private class StopReorderReference(
    private val fragment: TripEndFragment,
) : (StopDetail) -> Unit {
    override fun invoke(stop: StopDetail) {
        fragment.reorderStop(stop)
    }
}

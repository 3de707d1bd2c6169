/*
 * Binds one stop to the fragment's reorderStop, so each later call repeats the reorder for that
 * stop.
 */
package com.mellefen.ui.trips.end

import com.mellefen.model.trips.stops.StopDetail

private class ReorderStopRetry(
    private val fragment: TripEndFragment,
    private val stopDetail: StopDetail,
) : () -> Unit {
    override fun invoke() {
        fragment.reorderStop(stopDetail)
    }
}

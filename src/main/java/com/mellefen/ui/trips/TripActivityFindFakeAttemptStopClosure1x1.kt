/*
 * Passes the stored fake-attempt stop to the callback, then clears the activity's
 * fakeAttemptBottomSheet reference.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.stops.StopDetail

internal class TripActivityFindFakeAttemptStopClosure1x1(
    private val callback: (StopDetail) -> Unit,
    private val fakeAttemptStop: StopDetail,
    private val activity: TripActivity
) : () -> Unit {

    override fun invoke() {
        callback(fakeAttemptStop)
        activity.fakeAttemptBottomSheet = null
    }
}

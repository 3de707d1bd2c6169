/*
 * Defers a trip refresh: invoking it calls fetchTrips on the given view model.
 */
package com.mellefen.ui.home

import com.mellefen.ui.activity.MainViewModel

internal class FetchTripsAction(
    private val receiver: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.fetchTrips()
    }
}

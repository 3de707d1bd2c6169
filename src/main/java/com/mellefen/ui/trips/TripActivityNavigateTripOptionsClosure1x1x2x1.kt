/*
 * Runs as a coroutine body that builds the trip menus from the captured TripDetail and submits
 * them to the adapter; the scope argument is not used.
 */
package com.mellefen.ui.trips

import com.mellefen.model.trips.TripDetail
import com.mellefen.ui.trips.options.TripMenu
import com.mellefen.ui.trips.options.TripMenuAdapter
import kotlinx.coroutines.CoroutineScope

internal class TripActivityNavigateTripOptionsClosure1x1x2x1(
    private val adapter: TripMenuAdapter,
    private val tripDetail: TripDetail
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        adapter.submitList(TripMenu.prepareTripMenus(tripDetail))
    }
}

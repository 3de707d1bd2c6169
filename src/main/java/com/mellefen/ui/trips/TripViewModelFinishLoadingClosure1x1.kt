/*
 * Suspend block that ignores its scope and only calls the view model's refreshTripDetails.
 */
package com.mellefen.ui.trips

import kotlinx.coroutines.CoroutineScope

internal class TripViewModelFinishLoadingClosure1x1(private val viewModel: TripViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshTripDetails()
    }
}

/*
 * Suspending callback that asks the view model to fetch trips for the date filter held in a
 * Compose state, and does nothing while that state is null.
 */
package com.mellefen.ui.user.trips

import androidx.compose.runtime.State

import com.mellefen.ui.earnings.filter.DateFilter

import kotlinx.coroutines.CoroutineScope

internal class CompletedTripFragmentOnCreateViewClosure1x1x1x1(
    private val viewModel: MyTripViewModel,
    private val dateFilter: State<DateFilter?>
) : suspend (CoroutineScope) -> Unit {
    // Loads the trips for the selected date filter, if any
    override suspend fun invoke(scope: CoroutineScope) {
        // The value is read once into a local so that the null check smart-casts the same value
        // that is passed to fetchMyTrips.
        val current = dateFilter.value
        if (current != null) {
            viewModel.fetchMyTrips(current)
        }
    }
}

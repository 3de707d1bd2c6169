/*
 * Turns each result state of a reject call into UI work for the upcoming-trip row at the position
 * fixed when the handler was built. Error hides loading and reports the exception. Loading shows
 * the rejecting message. Success refreshes trips, removes the row and then hides loading.
 */
package com.mellefen.ui.home

import android.view.View
import com.mellefen.R
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.mvvm.ResultState

internal class RejectionResultHandler(
    private val fragment: HomeFragment,
    private val position: Int,
) : (ResultState<Boolean>) -> Unit {
    override fun invoke(it: ResultState<Boolean>) {
        // States can still arrive after the fragment has lost its view or context, so they are
        // dropped instead of touching views.
        if (fragment.view == null || fragment.context == null) {
            return
        }
        if (it is ResultState.Error) {
            fragment.hideLoading()
            fragment.handleApiErrorV2(it.exception)
        } else if (it is ResultState.Loading) {
            fragment.showLoading(fragment.getString(R.string.msg_rejecting))
        } else if (it is ResultState.Success) {
            fragment.mainViewModel.fetchTrips()
            // Visibility is decided inside the removal callback from the adapter's item count, so
            // the list hides when that count reads zero.
            fragment.upcomingTripAdapter.removeItemAt(position) {
                fragment.binding.rvUpcomingTrip.visibility =
                    if (fragment.upcomingTripAdapter.itemCount > 0) View.VISIBLE else View.GONE
                fragment.updateNoTripsUI()
            }
            fragment.hideLoading()
        }
    }
}

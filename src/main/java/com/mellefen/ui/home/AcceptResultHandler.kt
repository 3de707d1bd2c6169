/*
 * Turns each result state of an accept call into UI work for the upcoming-trip row at the position
 * fixed when the handler was built. Error hides loading and reports the exception. Loading shows
 * the accepting message. Unlike rejection, Success fetches no trips: it removes the row and opens
 * the trip screen.
 */
package com.mellefen.ui.home

import android.view.View
import com.mellefen.R
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.mvvm.ResultState

internal class AcceptResultHandler(
    private val fragment: HomeFragment,
    private val position: Int,
) : (ResultState<Boolean>) -> Unit {
    override fun invoke(it: ResultState<Boolean>) {
        // States can arrive after the fragment has lost its view or context, so they are ignored
        // rather than touching views.
        if (fragment.view == null || fragment.context == null) {
            return
        }
        if (it is ResultState.Error) {
            fragment.hideLoading()
            fragment.handleApiErrorV2(it.exception)
        } else if (it is ResultState.Loading) {
            fragment.showLoading(fragment.getString(R.string.msg_accepting))
        } else if (it is ResultState.Success) {
            fragment.upcomingTripAdapter.removeItemAt(position) {
                fragment.binding.rvUpcomingTrip.visibility =
                    if (fragment.upcomingTripAdapter.itemCount > 0) View.VISIBLE else View.GONE
                fragment.updateNoTripsUI()
            }
            // The trip screen is opened right after the removal is requested and before loading is
            // hidden.
            fragment.mainCallback.openTripActivity()
            fragment.hideLoading()
        }
    }
}

/*
 * Reacts to each state of the trip rating request for PaymentFragment. Loading shows a processing
 * dialog, and an error hides it and passes the exception to the shared error handler. A success
 * shows a confirmation toast, tells the trip option callback when the returned status is
 * Completed, and then hides the loading.
 */
package com.mellefen.ui.trips.payment

import com.mellefen.R
import com.mellefen.extension.handleApiErrorV2
import com.mellefen.extension.showToast
import com.mellefen.model.trips.TripResponse
import com.mellefen.mvvm.ResultState

/**
 * Handles the result of sending the trip rating.
 */
internal class PaymentFragmentShowRatingAlertClosure1x1(private val fragment: PaymentFragment) : (ResultState<TripResponse>) -> Unit {
    override fun invoke(it: ResultState<TripResponse>) {
        when (it) {
            is ResultState.Error -> {
                fragment.hideLoading()
                fragment.handleApiErrorV2(it.exception)
            }
            is ResultState.Loading -> {
                fragment.baseActivity.showProgressDialog(R.string.msg_processing)
            }
            is ResultState.Success -> {
                fragment.requireContext().showToast(fragment.getString(R.string.msg_success_rating))
                // The comparison ignores case, so "completed" also matches. Any other status shows
                // only the toast and keeps the fragment's state unchanged.
                if ("Completed".equals(it.data.status, true)) {
                    fragment.tripOptionCallback.onTripCompleted()
                }
                fragment.hideLoading()
            }
        }
    }
}

/*
 * Handles each state of the complete-trip request on TripActivity with a processing message while
 * loading, a bottom-sheet error report on failure, and on success a hidden dialog followed by
 * onTripCompleted or a RESULT_OK finish.
 */
package com.mellefen.ui.trips

import android.app.Activity
import com.mellefen.R
import com.mellefen.extension.handleApiError
import com.mellefen.extension.showToast
import com.mellefen.model.EMessageType
import com.mellefen.model.trips.TripResponse
import com.mellefen.mvvm.ResultState

internal class TripActivityCompleteTripClosure1x1(
    private val activity: TripActivity
) : (ResultState<TripResponse>) -> Unit {

    override fun invoke(result: ResultState<TripResponse>) {
        when (result) {
            is ResultState.Error -> {
                activity.hideProgressDialog()
                activity.handleApiError(
                    result.exception,
                    EMessageType.BOTTOM_SHEET_DIALOG
                )
            }
            is ResultState.Loading -> activity.showProgressDialog(R.string.msg_processing)
            is ResultState.Success -> {
                activity.hideProgressDialog()
                // A status such as "completed" matches too, since case is ignored; any other value
                // sets the result and closes the activity.
                if ("Completed".equals(result.data.status, ignoreCase = true)) {
                    activity.onTripCompleted()
                } else {
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
                // Shown after whichever branch ran.
                activity.showToast("Trip Completed")
            }
            else -> {}
        }
    }
}

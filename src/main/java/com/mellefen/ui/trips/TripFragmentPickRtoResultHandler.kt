/*
 * Handles a pick RTO failed result taken from the saved state handle. A non-null result clears the
 * "pick_rto_failed_result" key and makes the fragment revalidate its button parameters.
 */
package com.mellefen.ui.trips

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import com.mellefen.model.trips.workflow.FieldsModel

internal class TripFragmentPickRtoResultHandler(
    private val savedStateHandle: SavedStateHandle,
    private val tripFragment: TripFragment
) : (FieldsModel?) -> Unit {
    override fun invoke(result: FieldsModel?) {
        // This logs on every call, even when the result is null and nothing else happens.
        Log.d("TripFragment", "Result of Pick RTO Failed")
        result?.run {
            savedStateHandle.remove<FieldsModel?>("pick_rto_failed_result")
            tripFragment.validateButtonParameter()
        }
    }
}

/*
 * Shows a toast after a reference number copy attempt, choosing the copied message or the
 * copy-error message from the success flag.
 */
package com.mellefen.ui.trips

import android.content.Context
import com.mellefen.R
import com.mellefen.extension.showToast

internal class TripFragmentBindReferenceNumberCallback(
    private val viewContext: Context,
    private val tripFragment: TripFragment
) : (Boolean) -> Unit {

    override fun invoke(copySuccess: Boolean)  = with(viewContext) {
        val resId = if (copySuccess) {
            R.string.reference_copied
        } else {
            R.string.copy_error
        }
        // The text is resolved through the fragment, but the toast is shown on viewContext, the
        // with receiver.
        showToast(tripFragment.getString(resId))
    }
}

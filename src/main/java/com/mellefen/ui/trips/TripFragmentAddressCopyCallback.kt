/*
 * Shows a toast after an address copy attempt: the address-copied message on success, the
 * copy-error message otherwise. It uses requireContext, which throws if the fragment is not
 * attached.
 */
package com.mellefen.ui.trips

import com.mellefen.R
import com.mellefen.extension.showToast

internal class TripFragmentAddressCopyCallback(
    private val tripFragment: TripFragment
) : (Boolean) -> Unit {

    override fun invoke(copySuccess: Boolean) = tripFragment.requireContext().run {
        showToast(
            tripFragment.getString(
                if (copySuccess) R.string.address_copied else R.string.copy_error
            )
        )
    }
}

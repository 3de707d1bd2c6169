/*
 * Supplies the host activity's default view model factory through requireActivity, so it may only
 * run while the fragment is attached to an activity.
 */
package com.mellefen.ui.bulkpickup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class OrderBarcodeScanFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override operator fun invoke(): ViewModelProvider.Factory {
        val defaultFactory = fragment.requireActivity().defaultViewModelProviderFactory
        return defaultFactory
    }
}

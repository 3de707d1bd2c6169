/*
 * Returns the ViewModelStore of the fragment's hosting activity, so ViewModels resolved through it
 * live at activity scope.
 */
package com.mellefen.ui.trips.shipment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

// Supplies the hosting activity's ViewModelStore
internal class ActivityViewModelStoreProducer(
    val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

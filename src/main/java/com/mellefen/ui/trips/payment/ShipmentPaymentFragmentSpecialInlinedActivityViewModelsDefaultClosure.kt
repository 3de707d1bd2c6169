/*
 * Resolves the store lazily from the host activity, so view models are activity-scoped;
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package com.mellefen.ui.trips.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the hosting activity's [ViewModelStore].
 */
class ShipmentPaymentFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}

/*
 * Reads the factory only when invoked, so the fragment must be attached by then; requireActivity
 * throws IllegalStateException otherwise.
 */
package com.mellefen.ui.trips.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Supplies the hosting activity's default [ViewModelProvider.Factory].
 */
class ShipmentPaymentFragmentSpecialInlinedActivityViewModelsDefaultClosure3(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}

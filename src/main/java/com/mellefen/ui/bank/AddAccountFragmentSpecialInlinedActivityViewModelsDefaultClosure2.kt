/*
 * Supplies CreationExtras for view model creation, using the caller's producer when one is given
 * and otherwise the activity's default extras.
 */
package com.mellefen.ui.bank

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * get creation extras
 */
class AddAccountFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

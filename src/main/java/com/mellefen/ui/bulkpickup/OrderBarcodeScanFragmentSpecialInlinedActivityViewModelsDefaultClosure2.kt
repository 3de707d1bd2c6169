/*
 * Returns the creation extras from the optional producer when it gives a non-null value, and
 * otherwise the host activity's default view model creation extras; requireActivity throws if the
 * fragment is detached.
 */
package com.mellefen.ui.bulkpickup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OrderBarcodeScanFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override operator fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val defaultCreationExtras = fragment.requireActivity().defaultViewModelCreationExtras
        return defaultCreationExtras
    }
}

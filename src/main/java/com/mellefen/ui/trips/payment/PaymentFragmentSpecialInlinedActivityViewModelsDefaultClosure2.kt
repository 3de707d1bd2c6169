/*
 * Returns the producer's extras when a producer is given, and otherwise the host activity's
 * default creation extras. Only a null producer triggers the fallback, and requireActivity throws
 * when the fragment is detached.
 */
package com.mellefen.ui.trips.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PaymentFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
        private val extrasProducer: (() -> CreationExtras)?,
        private val thisActivityViewModels: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
                ?: thisActivityViewModels.requireActivity().defaultViewModelCreationExtras
    }
}

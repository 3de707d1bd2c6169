/*
 * Supplies CreationExtras for an activity-scoped view model: the producer's result when a producer
 * exists and returns non-null, otherwise the activity's default extras.
 */
package com.mellefen.ui.bulkpickup.paging

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class OrderPagingFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

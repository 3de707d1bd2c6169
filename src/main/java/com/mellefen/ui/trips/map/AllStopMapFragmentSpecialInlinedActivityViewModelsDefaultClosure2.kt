/*
 * Chooses CreationExtras for an activity-scoped ViewModel. The caller's producer is used when it
 * is present and gives a non-null result, and otherwise the activity's defaults apply.
 */
package com.mellefen.ui.trips.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AllStopMapFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        if (extrasProducer != null) {

            val initializerFactory = extrasProducer()
            // A null result from the producer falls through to the activity's default extras
            // instead of being returned.
            if (initializerFactory != null) return initializerFactory
        }

        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}

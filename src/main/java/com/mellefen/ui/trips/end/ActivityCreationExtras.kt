/*
 * Yields creation extras for an activity-scoped view model. It uses the producer's result when a
 * producer is given, otherwise the host activity's default extras.
 */
package com.mellefen.ui.trips.end

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}

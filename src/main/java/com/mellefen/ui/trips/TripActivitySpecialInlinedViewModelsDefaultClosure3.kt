/*
 * Yields view-model creation extras: the producer's result when a producer exists and returns
 * non-null, otherwise the activity's default extras.
 */
package com.mellefen.ui.trips

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class TripActivitySpecialInlinedViewModelsDefaultClosure3(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}

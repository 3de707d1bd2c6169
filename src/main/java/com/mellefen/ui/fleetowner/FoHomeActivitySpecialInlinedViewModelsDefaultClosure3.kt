/*
 * Supplies CreationExtras for building a ViewModel: the producer's result when it gives one,
 * otherwise the activity's defaults.
 */
package com.mellefen.ui.fleetowner

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class FoHomeActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override operator fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return if (extrasProducer != null) {
            // A producer that returns null also falls back to the default extras.
            extrasProducer() ?: activity.defaultViewModelCreationExtras
        } else {
            activity.defaultViewModelCreationExtras
        }
    }
}

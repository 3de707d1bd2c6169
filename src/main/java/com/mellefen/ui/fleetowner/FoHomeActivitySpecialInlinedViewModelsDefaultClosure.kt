/*
 * Supplies the activity's default ViewModelProvider factory each time it is invoked, not when it
 * is constructed.
 */
package com.mellefen.ui.fleetowner

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class FoHomeActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    /**
     * Nothing is cached here, so every call asks the activity again.
     */
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

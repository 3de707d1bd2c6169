/*
 * Supplies the activity's ViewModelStore, read each time it is invoked rather than when
 * constructed.
 */
package com.mellefen.ui.fleetowner

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class FoHomeActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}

/*
 * Returns the activity's ViewModelStore when invoked, not when constructed.
 */
package com.mellefen.ui.trips

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class TripActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

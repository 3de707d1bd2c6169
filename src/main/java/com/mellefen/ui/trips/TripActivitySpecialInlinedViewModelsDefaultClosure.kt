/*
 * Supplies the activity's default ViewModelProvider.Factory, read at each call rather than when
 * this object is built.
 */
package com.mellefen.ui.trips

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class TripActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

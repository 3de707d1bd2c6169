/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked, reading it at call time
 * rather than at construction.
 */
package com.mellefen.ui.mitra

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MitraHomeActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

/*
 * Supplies the activity's ViewModelStore when invoked, so view models are kept in that activity's
 * store.
 */
package com.mellefen.ui.mitra

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MitraHomeActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

/*
 * Supplies the given activity's ViewModelStore on demand, reading it each time invoke is called
 * rather than at construction.
 */
package com.mellefen.ui.scan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class PackageScanActivitySpecialInlinedViewModelsDefaultClosure2(
    private val activity: ComponentActivity
): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

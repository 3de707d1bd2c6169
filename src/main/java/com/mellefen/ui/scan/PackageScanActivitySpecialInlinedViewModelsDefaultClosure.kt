/*
 * Supplies the given activity's default ViewModelProvider.Factory on demand; the activity is held
 * and read only when invoke runs.
 */
package com.mellefen.ui.scan

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class PackageScanActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

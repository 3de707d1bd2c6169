/*
 * Returns the activity's default ViewModelProvider.Factory whenever it is invoked.
 */
package com.mellefen.ui.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SplashActivitySpecialInlinedViewModelsDefaultClosure(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}

/*
 * Supplies the activity's default ViewModelProvider.Factory, which is read only when the view
 * model is first requested.
 */
package com.mellefen.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class OTPLoginActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) :
        Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}

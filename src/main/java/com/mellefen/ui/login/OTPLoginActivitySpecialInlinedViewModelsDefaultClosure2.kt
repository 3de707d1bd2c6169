/*
 * Supplies the activity's ViewModelStore, so view models obtained through it are kept in that
 * activity's store.
 */
package com.mellefen.ui.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class OTPLoginActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
        Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}

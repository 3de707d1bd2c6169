/*
 * Returns the activity's ViewModelStore on each call, so ViewModels are kept per activity.
 */
package com.mellefen.ui.signup.document

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class DocumentUploadActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

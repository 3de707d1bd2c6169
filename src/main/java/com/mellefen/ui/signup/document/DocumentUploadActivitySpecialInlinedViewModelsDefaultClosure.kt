/*
 * Returns the activity's default ViewModelProvider.Factory on each call, for use as the factory
 * producer when a ViewModel is looked up.
 */
package com.mellefen.ui.signup.document

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DocumentUploadActivitySpecialInlinedViewModelsDefaultClosure(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

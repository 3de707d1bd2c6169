/*
 * Chooses the CreationExtras to use when a ViewModel is created for the activity.
 */
package com.mellefen.ui.signup.document

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DocumentUploadActivitySpecialInlinedViewModelsDefaultClosure3(private val extrasProducer: (() -> CreationExtras?)?, private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer is optional and may return null. In either case the activity's default
        // extras are used, so invoke never returns null.
        val extras = extrasProducer?.invoke()
        return extras ?: activity.defaultViewModelCreationExtras
    }
}

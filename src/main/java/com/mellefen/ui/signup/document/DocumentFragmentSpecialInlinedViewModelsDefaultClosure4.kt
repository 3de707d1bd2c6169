/*
 * Chooses the CreationExtras used to build a view model. The caller's producer wins when it
 * returns non-null; otherwise the extras come from the lazily resolved owner.
 */
package com.mellefen.ui.signup.document

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class DocumentFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        val produced = extrasProducer?.invoke()
        return if (produced != null) {
            produced
        } else {
            val owner = ownerDelegate.value
            // Owners without HasDefaultViewModelProviderFactory fall back to CreationExtras.Empty.
            val extras = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty as CreationExtras
            extras
        }
    }
}

/*
 * Runs the given owner producer again on each invocation instead of caching its result.
 */
package com.mellefen.ui.accounts

import androidx.lifecycle.ViewModelStoreOwner

class AccountsFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}

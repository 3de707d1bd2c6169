/*
 * A suspend block that, when it runs in a coroutine scope, asks the fragment to re-evaluate its
 * done button.
 */
package com.mellefen.ui.bulkpickup

import kotlinx.coroutines.CoroutineScope

internal class OrderBarcodeScanFragmentOnViewCreatedClosure7x1(
    private val fragment: OrderBarcodeScanFragment
) : suspend (CoroutineScope) -> Unit {
    
    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.invalidateDoneButton()
    }
}

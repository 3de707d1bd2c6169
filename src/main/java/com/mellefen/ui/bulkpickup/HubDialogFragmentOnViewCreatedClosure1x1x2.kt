/*
 * Starts a new hub search in the fragment for each string it receives.
 */
package com.mellefen.ui.bulkpickup

import kotlinx.coroutines.flow.FlowCollector

internal class HubDialogFragmentOnViewCreatedClosure1x1x2(private val fragment: HubDialogFragment) :
    FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.initSearch(value)
    }

}

package com.mellefen.ui.bulkpickup

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector

// Scrolls back to the top once a refreshed list has finished loading.
internal class HubDialogFragmentOnViewCreatedClosure2x3(private val fragment: HubDialogFragment) :
    FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        fragment.binding.rvCustomer.scrollToPosition(0)
    }
}

package com.mellefen.ui.bulkpickup

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

// Key of the load states: only a change of the refresh state counts.
internal object HubDialogFragmentOnViewCreatedClosure2x1 : (CombinedLoadStates) -> LoadState {
    override fun invoke(loadStates: CombinedLoadStates): LoadState = loadStates.refresh
}

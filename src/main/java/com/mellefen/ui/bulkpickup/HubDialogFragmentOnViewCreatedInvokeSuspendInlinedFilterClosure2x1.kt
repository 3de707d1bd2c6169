package com.mellefen.ui.bulkpickup

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

// The load states once a refresh has finished loading.
internal class HubDialogFragmentOnViewCreatedInvokeSuspendInlinedFilterClosure2x1(
    upstream: Flow<CombinedLoadStates>
) : Flow<CombinedLoadStates> by upstream.filter({ it.refresh is LoadState.NotLoading })

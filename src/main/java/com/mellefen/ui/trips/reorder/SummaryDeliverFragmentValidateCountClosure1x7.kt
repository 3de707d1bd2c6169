package com.mellefen.ui.trips.reorder

import com.mellefen.model.TabItem
import kotlinx.coroutines.CoroutineScope

// Hands the counted tabs to the fragment's tab bar; runs on the main thread.
internal class SummaryDeliverFragmentValidateCountClosure1x7(
    private val fragment: SummaryDeliverFragment,
    private val tabItems: ArrayList<TabItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.populateTabs(tabItems)
    }
}

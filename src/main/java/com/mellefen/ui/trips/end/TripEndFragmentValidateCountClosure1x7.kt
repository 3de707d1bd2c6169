package com.mellefen.ui.trips.end

import com.mellefen.model.TabItem
import kotlinx.coroutines.CoroutineScope

// Hands the counted tabs to the fragment's tab bar; runs on the main thread.
internal class TripEndFragmentValidateCountClosure1x7(
    private val fragment: TripEndFragment,
    private val tabItems: ArrayList<TabItem>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.refreshTabs(tabItems)
    }
}

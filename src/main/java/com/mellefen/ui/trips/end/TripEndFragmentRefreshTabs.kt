/*
 * Rebuilds the fragment's tab bar from tab items, in list order. An empty list leaves the bar with
 * no tabs.
 */
package com.mellefen.ui.trips.end

import com.mellefen.model.TabItem
import java.util.Locale

internal fun TripEndFragment.refreshTabs(tabItems: ArrayList<TabItem>) {
    // Clearing first stops repeated refreshes from stacking duplicate tabs.
    binding.tabs.removeAllTabs()
    tabItems.forEachIndexed { index, mainTab ->
        val title = if (mainTab.count > 0) {
            // For example, text "Pending" with count 3 gives "Pending (3)", while a zero or
            // negative count shows the text alone.
            String.format(Locale.getDefault(), "%s (%d)", mainTab.text, mainTab.count)
        } else {
            String.format(Locale.getDefault(), "%s", mainTab.text, mainTab.count)
        }
        // Only the first tab is selected when added
        binding.tabs.addTab(
            binding.tabs
                .newTab()
                .setId(mainTab.id)
                .setText(title),
            index == 0
        )
    }
}

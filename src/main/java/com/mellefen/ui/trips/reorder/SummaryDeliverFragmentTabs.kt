/*
 * Rebuilds the fragment's tab bar from the given items, clearing the old tabs first so repeated
 * calls never stack duplicates.
 */
package com.mellefen.ui.trips.reorder

import com.mellefen.model.TabItem
import java.util.Locale

internal fun SummaryDeliverFragment.populateTabs(tabItems: ArrayList<TabItem>) {
    binding.tabs.removeAllTabs()

    var index = 0
    for (tabItem in tabItems) {
        // Text "Stops" with count 3 gives "Stops (3)", while a count of zero or less shows the
        // text alone.
        val title = if (tabItem.count > 0)
            String.format(Locale.getDefault(), "%s (%d)", tabItem.text, tabItem.count)
        else
            String.format(Locale.getDefault(), "%s", tabItem.text, tabItem.count)
        val tab = binding.tabs.newTab().setId(tabItem.id).setText(title)
        // Only the first tab added is selected.
        binding.tabs.addTab(tab, index == 0)
        index++
    }
}

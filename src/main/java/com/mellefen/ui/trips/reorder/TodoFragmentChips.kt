/*
 * Writes each stop-type chip's pending count into its text, e.g. "Delivery (3)"; a chip with no
 * pending stops shows its text alone.
 */
package com.mellefen.ui.trips.reorder

import android.util.SparseArray
import com.google.android.material.chip.Chip
import com.mellefen.databinding.FragmentToDoBinding
import com.mellefen.model.TabItem
import java.util.Locale

internal fun FragmentToDoBinding.applyChipCounts(tabItems: SparseArray<TabItem>, fragment: TodoFragment) {
    for (chip in arrayOf<Chip>(btnAllStops, btnDelivery, btnPickup, btnReturn, btnHub)) {
        val tabItem = tabItems[chip.id] ?: continue
        chip.text = if (tabItem.count > 0) {
            String.format(Locale.getDefault(), "%s (%d)", tabItem.text, tabItem.count)
        } else {
            tabItem.text
        }
    }
}

/*
 * Handles item-view clicks in the item list, and only the return button does anything. The handler
 * first subscribes to a "sku_result" entry in the saved state handle. It then navigates to the
 * return-item screen with the stop id and the clicked SKU. A posted result replaces its matching
 * row and revalidates the total. The entry is then removed so it is not handled again.
 */
package com.mellefen.ui.trips.items

import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.model.trips.orders.SkuModel

internal class InitAdapterClickHandler(
    private val savedStateHandle: SavedStateHandle?,
    private val fragment: ItemListFragment
) : Function3<RecyclerView.ViewHolder, View, SkuModel, Unit> {
  override fun invoke(
    viewHolder: RecyclerView.ViewHolder,
    view1: View,
    skuModel: SkuModel
  ) {
    when (view1.id) {
      R.id.btn_return -> {
        // Replace the matching item with the result posted back by the return screen
        savedStateHandle?.getLiveData<SkuModel>("sku_result")?.observe(fragment.viewLifecycleOwner) { model ->
          val index = fragment.adapter?.list?.indexOfFirst { item -> item.id == model.id }?.takeIf { it >= 0 }
          // The index is null when no row has the result's id, because indexOfFirst gives -1. Both
          // the replace and the redraw are then skipped.
          index?.let { fragment.adapter?.list?.set(it, model) }
          index?.let { fragment.adapter?.notifyItemChanged(it) }

          fragment.validateTotal()
          savedStateHandle.remove<SkuModel>("sku_result")
        }

        try {
          fragment.findNavController().navigate(
            ItemListFragmentDirections.actionFragmentItemListToReturnItem(fragment.args.stopId, skuModel)
          )
        } catch (e: Exception) {
        }
      }
    }
  }
}

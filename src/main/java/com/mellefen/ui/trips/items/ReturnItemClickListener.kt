/*
 * Handles clicks in the SKU list. A tap on the return button starts observing "sku_result" and
 * then opens the return-item dialog for that SKU and the current stop.
 */
package com.mellefen.ui.trips.items

import android.view.View

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.mellefen.R
import com.mellefen.extension.safeNavigate
import com.mellefen.model.trips.orders.SkuModel

internal class ReturnItemClickListener(
  private val savedStateHandle: SavedStateHandle?,
  private val fragment: ItemVerificationFragment
) : (RecyclerView.ViewHolder, View, SkuModel) -> Unit {
  override fun invoke(viewHolder: RecyclerView.ViewHolder, view: View, model: SkuModel) {
    // Clicks on any other view are ignored.
    if (view.id == R.id.btn_return) {
      // The observer is registered before navigating and is bound to the view lifecycle. The
      // observer argument is evaluated only when the handle is non-null, so with a null handle
      // nothing is observed.
      savedStateHandle?.getLiveData<SkuModel>("sku_result")?.observe(fragment.viewLifecycleOwner, SkuResultObserverWrapper(SkuResultObserver(fragment, savedStateHandle!!)))
      fragment.findNavController().safeNavigate(ItemVerificationFragmentDirections.actionOrderLinesToDialogReturnItem(fragment.args.stopId, model))
    }
  }

}

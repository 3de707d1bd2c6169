package com.mellefen.ui.trips.items

import androidx.lifecycle.SavedStateHandle

import com.mellefen.model.trips.orders.SkuModel

/**
 * Replaces the returned SKU in the adapter, revalidates the payment and clears the pending result.
 */
internal class SkuResultObserver(val fragment: ItemVerificationFragment, val savedStateHandle: SavedStateHandle) : (SkuModel) -> Unit {
  override fun invoke(model: SkuModel) {
    fragment.skuAdapter?.list?.indexOfFirst { it.id == model.id }?.takeIf { it >= 0 }?.let { index ->
      fragment.skuAdapter?.list?.set(index, model)
      fragment.skuAdapter?.notifyItemChanged(index)
    }
    fragment.validatePayment()
    savedStateHandle.remove<SkuModel>("sku_result")
  }

}

/*
 * Exposes the mitra graph's global cart and order-history actions under this fragment's name by
 * delegating to NavigationMitraDirections. The private constructor means the class is used only
 * through its companion functions.
 */
package com.mellefen.ui.mitra.history

import androidx.navigation.NavDirections
import com.mellefen.NavigationMitraDirections

class OrderHistoryFragmentDirections private constructor() {
  companion object {
    fun actionGlobalFragmentCart(): NavDirections =
        NavigationMitraDirections.actionGlobalFragmentCart()

    fun actionGlobalFragmentOrderHistory(): NavDirections =
        NavigationMitraDirections.actionGlobalFragmentOrderHistory()
  }
}

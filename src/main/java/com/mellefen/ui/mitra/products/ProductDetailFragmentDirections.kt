/*
 * Forwards the order history and cart global navigation actions to NavigationMitraDirections and
 * returns the NavDirections it builds.
 */
package com.mellefen.ui.mitra.products

import androidx.navigation.NavDirections
import com.mellefen.NavigationMitraDirections

/**
 * Never instantiated; callers use the companion functions.
 */
public class ProductDetailFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalFragmentOrderHistory(): NavDirections =
        NavigationMitraDirections.actionGlobalFragmentOrderHistory()

    public fun actionGlobalFragmentCart(): NavDirections = NavigationMitraDirections.actionGlobalFragmentCart()
  }
}

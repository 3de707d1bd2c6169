/*
 * Builds the navigation actions that lead away from the cart: a local action to checkout, plus two
 * global actions delegated to NavigationMitraDirections. The private constructor leaves only the
 * companion factories usable.
 */
package com.mellefen.ui.mitra.cart

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.NavigationMitraDirections
import com.mellefen.R

class CartFragmentDirections private constructor() {
  companion object {
    fun actionFragmentCartToCheckout(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_cart_to_checkout)

    fun actionGlobalFragmentCart(): NavDirections = NavigationMitraDirections.actionGlobalFragmentCart()

    fun actionGlobalFragmentOrderHistory(): NavDirections =
        NavigationMitraDirections.actionGlobalFragmentOrderHistory()
  }
}

/*
 * Builds this screen's navigation actions. The action to partners is an ActionOnlyNavDirections
 * with no arguments. The cart and order history actions are global and delegate to
 * NavigationMitraDirections. There are no instances; everything is in the companion.
 */
package com.mellefen.ui.mitra.services

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.NavigationMitraDirections
import com.mellefen.R

class ProductServiceFragmentDirections private constructor() {
  companion object {
    fun actionFragmentProductServiceToPartners(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_product_service_to_partners)

    fun actionGlobalFragmentCart(): NavDirections =
        NavigationMitraDirections.actionGlobalFragmentCart()

    fun actionGlobalFragmentOrderHistory(): NavDirections =
        NavigationMitraDirections.actionGlobalFragmentOrderHistory()
  }
}

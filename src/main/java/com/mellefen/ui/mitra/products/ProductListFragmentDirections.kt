/*
 * Supplies the navigation actions for the product list; the cart and order history actions reuse
 * the global ones from NavigationMitraDirections.
 */
package com.mellefen.ui.mitra.products

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.NavigationMitraDirections
import com.mellefen.R

class ProductListFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFragmentCart(): NavDirections = NavigationMitraDirections.actionGlobalFragmentCart()
        fun actionGlobalFragmentOrderHistory(): NavDirections = NavigationMitraDirections.actionGlobalFragmentOrderHistory()
        /**
         * Carries no arguments, so the details screen receives nothing through this action.
         */
        fun actionFragmentProductListToProductDetails(): NavDirections =
            ActionOnlyNavDirections(R.id.action_fragment_product_list_to_product_details)
    }
}

/*
 * Builds the navigation actions that leave the partners screen, none of which carry arguments. The
 * two global actions come from NavigationMitraDirections.
 */
package com.mellefen.ui.mitra.partners

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.NavigationMitraDirections
import com.mellefen.R

/**
 * The private constructor leaves the companion functions as the only way to get these actions.
 */
class PartnersFragmentDirections private constructor() {
  companion object {
    fun actionFragmentPartnersToProductList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_partners_to_product_list)

    fun actionFragmentPartnersToFragmentLoanDetails(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_partners_to_fragment_loan_details)

    fun actionGlobalFragmentCart(): NavDirections =
        NavigationMitraDirections.actionGlobalFragmentCart()

    fun actionGlobalFragmentOrderHistory(): NavDirections =
        NavigationMitraDirections.actionGlobalFragmentOrderHistory()
  }
}

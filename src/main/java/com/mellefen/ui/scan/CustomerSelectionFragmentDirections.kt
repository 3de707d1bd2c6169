/*
 * Hands out one navigation action as NavDirections that carry no arguments.
 */
package com.mellefen.ui.scan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.mellefen.R

class CustomerSelectionFragmentDirections private constructor() {
  companion object {
    /**
     * Each call builds a new ActionOnlyNavDirections that wraps only the action id.
     */
    public fun actionFromCustomerSelectionToPackageList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_from_customer_selection_to_package_list)
  }
}

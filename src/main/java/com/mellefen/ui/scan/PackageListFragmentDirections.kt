/*
 * Hands out the single navigation action from this screen as NavDirections with no arguments.
 */
package com.mellefen.ui.scan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.mellefen.R

class PackageListFragmentDirections private constructor() {
  companion object {
    /**
     * Each call wraps the action id in a new ActionOnlyNavDirections.
     */
    public fun actionFragmentPackageListToFragmentBarcodeScan(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_package_list_to_fragment_barcode_scan)
  }
}

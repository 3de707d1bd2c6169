/*
 * Supplies navigation directions from the permissions screen to the barcode screen as an
 * argument-free action built from one action id.
 */
package com.mellefen.ui.barcode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class PermissionsFragmentDirections private constructor() {
  companion object {
    fun actionPermissionsToBarcode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_permissions_to_barcode)
  }
}

/*
 * Supplies the single argument-free action from the barcode screen to the permissions destination.
 */
package com.mellefen.ui.barcode

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class BarcodeFragmentDirections private constructor() {
  companion object {
    fun actionCameraToPermissions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_camera_to_permissions)
  }
}

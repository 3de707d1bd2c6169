/*
 * Builds the navigation actions out of the permission screen, one per photo mode chosen in
 * PermissionsFragment; each carries only an action id and no arguments.
 */
package com.mellefen.ui.camerax

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class PermissionsFragmentDirections private constructor() {
  companion object {
    fun actionPermissionsToCamera(): NavDirections =
        ActionOnlyNavDirections(R.id.action_permissions_to_camera)

    fun actionPermissionsToTakePhoto(): NavDirections =
        ActionOnlyNavDirections(R.id.action_permissions_to_take_photo)

    fun actionPermissionsToDocCapture(): NavDirections =
        ActionOnlyNavDirections(R.id.action_permissions_to_doc_capture)
  }
}

/*
 * Provides the argument-free navigation action from the camera screen to the permissions screen.
 */
package com.mellefen.ui.camerax

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class CameraFragmentDirections private constructor() {
  companion object {
    fun actionCameraToPermissions(): NavDirections =
        ActionOnlyNavDirections(R.id.action_camera_to_permissions)
  }
}

/*
 * Exposes the single navigation action that leads from the reset screen to the OTP screen.
 */
package com.mellefen.ui.reset

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class ResetPinFragmentDirections private constructor() {
  companion object {
    fun actionFragmentResetToOtp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_reset_to_otp)
  }
}

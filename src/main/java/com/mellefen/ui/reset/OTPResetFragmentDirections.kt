/*
 * Returns navigation directions without arguments for action_fragment_reset_otp_to_new_password;
 * the private constructor leaves only the companion factory usable.
 */
package com.mellefen.ui.reset

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class OTPResetFragmentDirections private constructor() {
  companion object {
    fun actionFragmentResetOtpToNewPassword(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_reset_otp_to_new_password)
  }
}

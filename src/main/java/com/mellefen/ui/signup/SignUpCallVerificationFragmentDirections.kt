/*
 * Builds argument-less navigation directions for the three exits from call verification: PIN
 * creation after success, SMS code entry, and back to the signup screen.
 */
package com.mellefen.ui.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class SignUpCallVerificationFragmentDirections private constructor() {
  public companion object {
    public fun actionExoVerificationToCreatePin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exo_verification_to_create_pin)

    public fun actionExoVerificationToOtp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exo_verification_to_otp)

    public fun actionExoVerificationToSignup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_exo_verification_to_signup)
  }
}

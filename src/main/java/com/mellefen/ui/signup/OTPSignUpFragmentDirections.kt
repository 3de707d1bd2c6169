/*
 * Builds navigation directions with no arguments that lead from the OTP screen either to sign-up
 * or to PIN creation.
 */
package com.mellefen.ui.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

/**
 * It is never instantiated, so callers use the companion functions.
 */
class OTPSignUpFragmentDirections private constructor() {
  public companion object {
    public fun actionFragmentOtpToSignup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_otp_to_signup)

    public fun actionFragmentOtpToCreatePin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_otp_to_create_pin)
  }
}

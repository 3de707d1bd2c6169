/*
 * Provides the sign-up screen's two navigation actions as NavDirections that carry only an action
 * id and no arguments.
 */
package com.mellefen.ui.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class MobileSignUpFragmentDirections private constructor() {
    companion object {
        fun actionSignupToOtpVerification(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signup_to_otp_verification)

        fun actionSignupToExoVerification(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signup_to_exo_verification)
    }
}

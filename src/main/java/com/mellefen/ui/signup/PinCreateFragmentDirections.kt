package com.mellefen.ui.signup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

/**
 * Builds the navigation action from the PIN screen back to sign-up. The private constructor leaves
 * the companion factory as the only entry point.
 */
class PinCreateFragmentDirections private constructor() {
  companion object {
    fun actionFragmentCreatePinToSignup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_create_pin_to_signup)
  }
}

/*
 * Returns navigation directions without arguments for action_fragment_new_password_to_reset, which
 * PinSetFragment uses after a confirmed back press.
 */
package com.mellefen.ui.reset

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class PinSetFragmentDirections private constructor() {
  companion object {
    fun actionFragmentNewPasswordToReset(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_new_password_to_reset)
  }
}

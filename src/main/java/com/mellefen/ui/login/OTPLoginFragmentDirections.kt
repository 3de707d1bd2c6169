/*
 * Builds the navigation action from the OTP login screen to login, carrying whether the user is a
 * driver as its only argument.
 */
package com.mellefen.ui.login

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mellefen.R

class OTPLoginFragmentDirections private constructor() {
  private data class ActionFragmentOtpToLogin(
    public val isDriver: Boolean
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_otp_to_login

    /**
     * A new Bundle is built on every read, holding isDriver under the "is_driver" key.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_driver", this.isDriver)
        return result
      }
  }

  public companion object {
    public fun actionFragmentOtpToLogin(isDriver: Boolean): NavDirections =
        ActionFragmentOtpToLogin(isDriver)
  }
}

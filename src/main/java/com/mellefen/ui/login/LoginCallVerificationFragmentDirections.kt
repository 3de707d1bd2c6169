package com.mellefen.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

@Suppress("UNUSED")
class LoginCallVerificationFragmentDirections private constructor() {
  /**
   * This return action class that contains arguments.
   *
   * @param isDriver status if User is driver
   */
  private data class ActionFragmentExoVerificationToLogin(
    val isDriver: Boolean
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_exo_verification_to_login

    /**
     * This return arguments that used to pass some values to fragment, through action instance.
     *
     * @return arguments
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_driver", this.isDriver)
        return result
      }
  }

  companion object {

    /**
     * This return directions for the OTP login action.
     *
     * @return action directions
     */
    fun actionFragmentExoVerificationToOtpLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_exo_verification_to_otp_login)

    /**
     * This return action class that contains arguments.
     *
     * @param isDriver pass value whether user is driver or not
     * @return action that contains arguments
     * @see [ActionFragmentExoVerificationToLogin] this is the data class used in return
     */
    fun actionFragmentExoVerificationToLogin(isDriver: Boolean): NavDirections =
        ActionFragmentExoVerificationToLogin(isDriver)
  }
}

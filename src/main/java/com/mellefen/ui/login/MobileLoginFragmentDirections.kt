/*
 * Exposes the one navigation action from this screen; it carries no arguments, so only the action
 * id is wrapped.
 */
package com.mellefen.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class MobileLoginFragmentDirections private constructor() {
    companion object {
        fun actionFragmentLoginToExoVerification(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_fragment_login_to_exo_verification)
        }
    }
}

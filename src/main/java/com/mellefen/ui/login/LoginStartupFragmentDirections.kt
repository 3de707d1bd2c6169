/*
 * Builds the navigation requests the login startup screen can issue: a plain action to the legacy
 * login, and an action that opens the role selector dialog carrying an auth type, both made
 * through the companion factories.
 */
package com.mellefen.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class LoginStartupFragmentDirections private constructor() {
    private data class ActionFragmentAuthToRoleSelectorDialog(val authType: String) : NavDirections {
        override val actionId: Int = R.id.action_fragment_auth_to_role_selector_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The auth type travels under the "auth_type" key, so the receiving side must read
                // that exact key.
                result.putString("auth_type", this.authType)
                return result
            }
    }

    companion object {
        fun actionToLegacyLogin(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_legacy_login)

        fun actionFragmentAuthToRoleSelectorDialog(authType: String): NavDirections =
            ActionFragmentAuthToRoleSelectorDialog(authType)
    }
}

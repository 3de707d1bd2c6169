/*
 * Builds the NavDirections from the bank account screen to the add-account screen, carrying one
 * isUpdate flag that defaults to false.
 */
package com.mellefen.ui.bank

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mellefen.R

class BankAccountFragmentDirections private constructor() {
    private data class ActionFragmentBankAccountToAddAccount(
        public val isUpdate: Boolean = false
    ) : NavDirections {
        public override val actionId: Int = R.id.action_fragment_bank_account_to_add_account

        /**
         * Builds a new Bundle on each read under the key "is_update", which the destination must
         * read by that name; e.g. passing true yields {is_update=true}.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_update", this.isUpdate)
                return result
            }
    }

    public companion object {
        public fun actionFragmentBankAccountToAddAccount(isUpdate: Boolean = false): NavDirections = ActionFragmentBankAccountToAddAccount(isUpdate)
    }
}

/*
 * Returns the same fragment instance it was built with on every call.
 */
package com.mellefen.ui.accounts

import androidx.fragment.app.Fragment

class AccountsFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}

/*
 * Returns the same fragment it was built with, on every invocation.
 */
package com.mellefen.ui.signup.document

import androidx.fragment.app.Fragment

class RCDocumentFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

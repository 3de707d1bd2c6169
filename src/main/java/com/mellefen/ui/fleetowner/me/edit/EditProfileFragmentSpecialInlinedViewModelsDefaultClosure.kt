/*
 * Returns, on every call, the same fragment it was constructed with.
 */
package com.mellefen.ui.fleetowner.me.edit

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class EditProfileFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment;
    }
}

package com.mellefen.ui.user.edit

import androidx.fragment.app.Fragment

/**
 * Provides the fragment itself as the view model store owner.
 */
class EditProfileFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

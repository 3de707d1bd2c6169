/*
 * Returns the fragment it was built with, unchanged, on every invoke.
 */
package com.mellefen.ui.trips.map

import androidx.fragment.app.Fragment

class AllStopMapFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * A zero-argument function that always returns the fragment it was built with.
 */
package com.mellefen.ui.trips.info

import androidx.fragment.app.Fragment

class OwnerFragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

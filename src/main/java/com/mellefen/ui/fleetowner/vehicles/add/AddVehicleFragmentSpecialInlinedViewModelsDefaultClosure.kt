/*
 * Owner producer that always returns the fragment it was built with.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import androidx.fragment.app.Fragment

class AddVehicleFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

package com.mellefen.ui.trips

import androidx.fragment.app.Fragment

/**
 * A provider function that returns the fragment itself as the view model owner.
 *
 */
class TripFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}

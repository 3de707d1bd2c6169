/*
 * Returns the same fragment on every call, serving as the producer of the view model owner.
 */
package com.mellefen.ui.trips.end

import androidx.fragment.app.Fragment

private class ViewModelFragmentOwner(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

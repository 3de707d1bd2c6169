/*
 * A callback that pops the fragment's back stack when invoked; it does nothing while
 * navigationCallback is null.
 */
package com.mellefen.ui.trips.info

internal class PopBackStackOnDone(private val fragment: TripInfoFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.navigationCallback?.popBackStack()
    }
}

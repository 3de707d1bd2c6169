/*
 * Returns the fragment's arguments Bundle, read at each call, and throws IllegalStateException
 * when the fragment has none.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import android.os.Bundle
import androidx.fragment.app.Fragment

class AddVehicleFragmentSpecialInlinedNavArgsClosure(private val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}

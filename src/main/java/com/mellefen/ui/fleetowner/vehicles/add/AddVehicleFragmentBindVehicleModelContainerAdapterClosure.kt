/*
 * Drop-down adapter over plain strings that keeps an item when its lowercased text starts with the
 * keyword.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import android.content.Context
import com.mellefen.custom.DropDownArrayAdapter
import java.util.Locale

class AddVehicleFragmentBindVehicleModelContainerAdapterClosure internal constructor(context: Context?, list: List<String>) :
        DropDownArrayAdapter<String>(context!!, list = list) {
    override fun filterBy(t: String, keyword: String): Boolean {
        // Lowercasing with Locale.ROOT gives the same result whatever the device locale.
        return t.toLowerCase(Locale.ROOT).startsWith(keyword)
    }
}

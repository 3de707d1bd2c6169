/*
 * Drop-down adapter over vehicle types that filters and titles each entry by its modelName.
 */
package com.mellefen.ui.fleetowner.vehicles.add

import android.content.Context
import com.mellefen.custom.DropDownArrayAdapter
import com.mellefen.model.user.verification.VehicleType
import java.util.Locale

class AddVehicleFragmentOnBindVehicleDataModelArrayAdapterClosure internal constructor(context: Context?, list: List<VehicleType>) :
        DropDownArrayAdapter<VehicleType>(context!!, list = list) {
    override fun filterBy(t: VehicleType, keyword: String): Boolean {
        return t.modelName.toLowerCase(Locale.ROOT).startsWith(keyword)
    }

    /**
     * Indexes filteredList, not the list passed in, so position refers to filteredList.
     */
    override fun getTitle(position: Int): String {
        return filteredList[position].modelName
    }
}

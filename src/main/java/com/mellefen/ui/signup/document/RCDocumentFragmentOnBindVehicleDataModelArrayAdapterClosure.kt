/*
 * A drop-down adapter over VehicleType items that filters and titles each row by modelName. Only
 * the model name is lowercased, so the keyword "ab" matches "Abc". The constructor throws on a
 * null context.
 */
package com.mellefen.ui.signup.document

import android.content.Context

import com.mellefen.custom.DropDownArrayAdapter
import com.mellefen.model.user.verification.VehicleType

class RCDocumentFragmentOnBindVehicleDataModelArrayAdapterClosure internal constructor(context: Context?, values: List<VehicleType>) : DropDownArrayAdapter<VehicleType>(context!!, list = values) {

    override fun filterBy(t: VehicleType, keyword: String): Boolean =
        t.modelName.lowercase().startsWith(keyword)

    /**
     * The position indexes filteredList, so it counts within the current filter results and not
     * within the full list.
     */
    override fun getTitle(position: Int) = filteredList[position].modelName
}

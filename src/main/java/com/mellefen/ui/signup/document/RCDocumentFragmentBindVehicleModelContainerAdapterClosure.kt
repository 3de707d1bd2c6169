/*
 * A drop-down adapter over strings that keeps the items whose lowercased text starts with the
 * keyword. For example, "ab" matches "Abc". The constructor throws if context is null.
 */
package com.mellefen.ui.signup.document

import android.content.Context

import com.mellefen.custom.DropDownArrayAdapter

class RCDocumentFragmentBindVehicleModelContainerAdapterClosure internal constructor(
    context: Context?,
    values: List<String>) : DropDownArrayAdapter<String>(context!!, list = values) {

    override fun filterBy(t: String, keyword: String): Boolean =
        t.lowercase().startsWith(keyword)
}

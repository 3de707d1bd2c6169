/*
 * Drop-down adapter for state id-name pairs. Ids and display titles come from filteredList at the
 * given position, not from the unfiltered list.
 */
package com.mellefen.ui.fleetowner.me.edit

import android.content.Context
import com.mellefen.custom.DropDownArrayAdapter
import com.mellefen.model.IdName
import java.util.Locale

/**
 * Passing a null list or a null context fails with NullPointerException when the adapter is built.
 */
class EditProfileFragmentOnViewCreatedPermStateAdapterClosure6x1 internal constructor(
    modelList: List<IdName>?,
    context: Context?
) : DropDownArrayAdapter<IdName>(context!!, list = modelList!!) {
    override fun getItemId(position: Int): Long {
        return filteredList[position].id.toLong()
    }

    /**
     * The name is lowercased with Locale.ROOT before the prefix check, e.g. "Ohio" becomes "ohio"
     * and matches keyword "oh".
     */
    override fun filterBy(t: IdName, keyword: String): Boolean {
        return t.name.lowercase(Locale.ROOT).startsWith(keyword)
    }

    override fun getTitle(position: Int): String {
        return filteredList[position].name
    }
}

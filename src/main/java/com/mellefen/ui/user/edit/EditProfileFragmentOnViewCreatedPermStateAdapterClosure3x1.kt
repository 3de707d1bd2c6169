/*
 * Drop-down adapter for IdName items, filtered by name prefix. Ids and titles are read from
 * filteredList, so positions follow the current filter.
 */
package com.mellefen.ui.user.edit

import android.content.Context
import com.mellefen.custom.DropDownArrayAdapter
import com.mellefen.model.IdName

/**
 * A null list or context throws here at construction.
 */
class EditProfileFragmentOnViewCreatedPermStateAdapterClosure3x1(list: List<IdName>?, context: Context?) :
        DropDownArrayAdapter<IdName>(context!!, list = list!!) {


    override fun getItemId(position: Int): Long = filteredList[position].id.toLong()

    /**
     * Matches when the lowercased name begins with keyword; for example, "Texas" matches "te".
     */
    override fun filterBy(t: IdName, keyword: String): Boolean = t.name.lowercase()
            .startsWith(keyword)

    override fun getTitle(position: Int): String = filteredList[position].name
}

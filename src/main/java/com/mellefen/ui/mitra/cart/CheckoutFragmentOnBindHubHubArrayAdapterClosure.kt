/*
 * Drop-down adapter of hubs for checkout that uses each hub's id as its item id and its name as
 * both title and filter key.
 */
package com.mellefen.ui.mitra.cart

import android.content.Context
import com.mellefen.custom.DropDownArrayAdapter
import com.mellefen.model.mitra.ProductServiceResponse

class CheckoutFragmentOnBindHubHubArrayAdapterClosure internal constructor(
    list: MutableList<ProductServiceResponse.Hub>,
    context: Context?
) :
        DropDownArrayAdapter<ProductServiceResponse.Hub>(context!!, list = list) {
    override fun getItemId(position: Int): Long {
        return (filteredList[position]).id
    }

    override fun filterBy(t: ProductServiceResponse.Hub, keyword: String): Boolean {
        // The hub name is lowercased before the prefix test, and a hub with a null name never
        // matches.
        return t.name?.lowercase()?.startsWith(keyword) == true
    }

    override fun getTitle(position: Int): String {
        // A hub with a null name is shown as an empty title.
        return filteredList[position].name?: ""
    }
}

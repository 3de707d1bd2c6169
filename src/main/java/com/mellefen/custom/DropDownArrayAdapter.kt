/*
 * An ArrayAdapter for dropdowns whose rows come from filteredList, which a lazily built
 * CustomFilter replaces on each filter pass. Each row shows getTitle(position) in the view with
 * fieldId inside the resource layout. Subclasses decide which items match by overriding filterBy
 * and can change row labels through getTitle.
 */
package com.mellefen.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

open class DropDownArrayAdapter<T>(
    context: Context,
    private val resource: Int = android.R.layout.simple_list_item_1,
    private val fieldId: Int = android.R.id.text1,
    list: List<T>
) : ArrayAdapter<T>(context, resource, list) {

    private var mFilter: CustomFilter<T>? = null
    protected val layoutInflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * This starts as the caller's list itself, and after a filter pass it is a new list.
     */
    protected var filteredList: List<T> = list
    /**
     * The items are copied once, so every query filters the original items rather than a previous
     * result.
     */
    private val unFilteredList: List<T> = ArrayList(list)

    /**
     * The count and items come from filteredList, not from ArrayAdapter's own storage.
     */
    override fun getCount() = filteredList.size

    override fun getItem(position: Int) = filteredList[position]

    open fun getTitle(position: Int) = filteredList[position].toString()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup) =
        (convertView ?: layoutInflater.inflate(resource, parent, false)).apply {
            // If the layout has no view with fieldId, the row keeps whatever text it had before.
            findViewById<TextView>(fieldId)?.text = getTitle(position)
        }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup) =
        (convertView ?: layoutInflater.inflate(resource, parent, false)).apply {
            findViewById<TextView>(fieldId)?.text = getTitle(position)
        }

    override fun getFilter(): Filter {
        // The filter is built once and reused for every query.
        if (mFilter == null) {
            mFilter = CustomFilter(
                unFilteredList, this::filterBy
            ) {
                filteredList = it.toMutableList()
                notifyDataSetChanged()
            }
        }
        return mFilter!!
    }

    /**
     * The default matches nothing, so any non-empty keyword empties the list unless a subclass
     * overrides this.
     */
    open fun filterBy(t: T, keyword: String): Boolean {
        return false
    }

}

/*
 * Filters a list in the background with a caller-supplied predicate and hands the matches to a
 * callback. Android's Filter runs performFiltering off the UI thread, then calls publishResults on
 * the UI thread, which forwards the list to the callback.
 */
package com.mellefen.custom

import android.widget.Filter
import java.util.Locale

class CustomFilter<T>(
    private val unFilteredList: List<T>,
    val filter: (T, String) -> Boolean,
    val publishResults: (List<T>) -> Unit
) : Filter() {

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val filteredList = mutableListOf<T>()
        if (!constraint.isNullOrEmpty()) {
            // The query is lowercased and trimmed before the predicate sees it, so "  Foo "
            // reaches it as "foo" and item text must be compared in lowercase to match.
            val filterPattern = constraint.toString().lowercase(Locale.ENGLISH).trim { it <= ' ' }
            filteredList.addAll(unFilteredList.filter { filterItem: T -> filter(filterItem, filterPattern) })
        } else {
            // A null or empty query returns a copy of every item.
            filteredList.addAll(unFilteredList)
        }
        return FilterResults().apply {
            values = filteredList
        }
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        results?.values?.let { filteredList ->
            @Suppress("UNCHECKED_CAST")
            publishResults(filteredList as List<T>)
        }
    }
}

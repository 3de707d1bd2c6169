/*
 * Lists cities as single-line text rows, reports a tapped city through the constructor callback,
 * and narrows the rows by a search query. addItems sets both the full list and the shown list.
 * getFilter builds a CustomFilter over that full list and hands it submitList, so filter results
 * go back through ListAdapter, while DIFF_ITEM_CALL_BACK decides row changes by id.
 */
package com.mellefen.ui.signup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.custom.CustomFilter
import com.mellefen.model.IdName
import java.util.Locale

class CityAdapter(
    val context: Context,
    private val callback: (IdName) -> Unit
) :
    ListAdapter<IdName, CityAdapter.ViewHolder>(DIFF_ITEM_CALL_BACK), Filterable {
    private var customFilter: CustomFilter<IdName>? = null
    /**
     * The full list kept for filtering; addItems replaces it by reference, and the same list
     * object is given to submitList.
     */
    private var unFilteredList = mutableListOf<IdName>()

    private val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    fun addItems(mutableList: MutableList<IdName>) {
        unFilteredList = mutableList
        submitList(mutableList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)
        // The holder reports only a position, which is mapped back to the item shown there now, so
        // after filtering the callback gets the filtered entry.
        return ViewHolder(view) { position: Int ->
            val idName = getItem(position)
            callback.invoke(idName)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val idName = getItem(position)
        holder.textTitle.text = idName.name
    }

    override fun getFilter(): Filter {
        // Built on the first call and reused afterwards; it holds whichever list unFilteredList
        // referred to then, so a later addItems does not change what it searches.
        if (customFilter == null) {
            customFilter = CustomFilter(
                unFilteredList,
                { item: IdName, query: String ->
                    item.name.lowercase(Locale.ENGLISH).contains(query)
                },
                ::submitList
            )
        }
        return customFilter!!
    }


    class ViewHolder(val view: View, callback: (Int) -> Unit) :
        RecyclerView.ViewHolder(view) {
        val textTitle: TextView = view.findViewById(android.R.id.text1)!!

        init {
            view.setOnClickListener {
                val position = absoluteAdapterPosition
                // A click can arrive while the holder has no adapter position, such as during
                // removal; such clicks are dropped.
                if (position != RecyclerView.NO_POSITION) {
                    callback(position)
                }
            }
        }
    }


    companion object {
        val DIFF_ITEM_CALL_BACK = object : DiffUtil.ItemCallback<IdName>() {
            override fun areItemsTheSame(oldItem: IdName, newItem: IdName): Boolean {
                // Rows count as the same city when ids match; contents are then compared with
                // equals to decide whether the row needs rebinding.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: IdName, newItem: IdName): Boolean {
                return oldItem == newItem
            }
        }
    }
}

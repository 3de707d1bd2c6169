/*
 * A checkable, searchable city list. addItems stores the full list and shows it. getFilter builds
 * a CustomFilter once over that stored list and shows matches through submitList. Checks live in
 * each IdName's isChecked flag: the holder reports a row position and new state, and the adapter
 * writes it onto the item at that position. Call addItems before the first getFilter, because the
 * filter keeps the list it was built with.
 */
package com.mellefen.helper.city

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.custom.CustomFilter
import com.mellefen.databinding.CustomerSelectionCheckedItemBinding
import com.mellefen.model.IdName
import java.util.Locale

class MultiCityAdapter : ListAdapter<IdName, MultiCityAdapter.ViewHolder>(DIFF_ITEM_CALL_BACK),
    Filterable {

    /**
     * Source for both the filter and checkedList, so checkedList reads flags across all items, not
     * only the shown ones.
     */
    private var unFilteredList: List<IdName> = mutableListOf()

    @Suppress("Unused")
    val checkedList get() = unFilteredList.filter { it.isChecked }

    private var customFilter: CustomFilter<IdName>? = null

    companion object {

        /**
         * Rows are matched by id. Contents are compared with equals, which decides whether a
         * matched row is rebound.
         */
        val DIFF_ITEM_CALL_BACK = object : DiffUtil.ItemCallback<IdName>() {

            override fun areItemsTheSame(oldItem: IdName, newItem: IdName): Boolean =
                    oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: IdName, newItem: IdName): Boolean =
                    oldItem == newItem
        }
    }

    /**
     * Replaces the stored list outright; the same instance is both kept and submitted.
     */
    fun addItems(mutableList: MutableList<IdName>) {
        unFilteredList = mutableList
        submitList(mutableList)
    }

    /**
     * The position is resolved against the list currently shown, which may be a filtered subset.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(
                    CustomerSelectionCheckedItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent, false
                    )
            ) { position, isChecked ->
                getItem(position).isChecked = isChecked
            }

    override fun onBindViewHolder(holder: MultiCityAdapter.ViewHolder, position: Int) {
        val idName = getItem(position)

        with(holder.binding) {
            textTitle.text = idName.name
            // Set in code, so the checkbox listener sees no press and this rebinding is not
            // written back.
            chkCheck.isChecked = idName.isChecked
        }
    }

    override fun getFilter(): Filter {

        // Created only once, on first use.
        if (customFilter == null) {

            // An item matches when its name, lowercased with the English locale, contains the
            // query string.
            customFilter = CustomFilter(
                    unFilteredList,
                    { t: IdName, charSequence: String -> t.name.lowercase(Locale.ENGLISH).contains(charSequence) },
                    ::submitList)
        }
        return customFilter!!
    }

    class ViewHolder(
        val binding: CustomerSelectionCheckedItemBinding,
            checkCallback: (position: Int, isChecked: Boolean) -> Unit
    ) :
            RecyclerView.ViewHolder(binding.root) {

        init {

            // A row tap flips the box in code and reports the new state itself. The checkbox
            // listener skips that change because the box is not pressed.
            binding.root.setOnClickListener {

                val position = absoluteAdapterPosition

                if (position == RecyclerView.NO_POSITION)
                    return@setOnClickListener

                binding.chkCheck.apply {
                    val checked = isChecked
                    isChecked = !checked

                    checkCallback(position, !checked)
                }
            }

            // Only changes made by pressing the checkbox itself get through. Changes from binding
            // or a row tap return early.
            binding.chkCheck.setOnCheckedChangeListener { view, isChecked ->

                if (!view.isPressed)
                    return@setOnCheckedChangeListener

                val position = absoluteAdapterPosition

                if (position == RecyclerView.NO_POSITION) {
                    // With no adapter position, the change can't be stored, so the box is flipped
                    // back to match the item.
                    view.isChecked = !isChecked
                    return@setOnCheckedChangeListener
                }

                checkCallback(position, isChecked)
            }
        }
    }
}

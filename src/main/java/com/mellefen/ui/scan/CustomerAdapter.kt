/*
 * Shows clients as checkable rows that can be filtered by name. addItems stores the full list,
 * drops any cached filter and submits the list. getFilter then builds a CustomFilter over that
 * stored list that hands its results back to submitList. Row taps write isChecked onto the model,
 * and getCheckedList reads those flags from the full list, so rows hidden by a filter still count.
 */
package com.mellefen.ui.scan

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.custom.CustomFilter
import com.mellefen.databinding.CustomerSelectionCheckedItemBinding
import com.mellefen.model.trips.ClientModel
import java.util.Locale

class CustomerAdapter : ListAdapter<ClientModel, CustomerAdapter.ViewHolder>(DIFF_ITEM_CALL_BACK), Filterable {
    private var customFilter: CustomFilter<ClientModel>? = null
    /**
     * Holds the list last given to addItems. getCheckedList and the filter both read it, not the
     * list currently shown.
     */
    private var unFilteredList: MutableList<ClientModel> = mutableListOf()
    fun getCheckedList(): List<ClientModel> {
        return unFilteredList.filter {
            return@filter it.isChecked
        }
    }

    fun addItems(mutableList: MutableList<ClientModel>) {
        unFilteredList = mutableList
        // Clearing the cached filter makes the next getFilter call build one over the new list
        // instead of the old one.
        customFilter = null
        submitList(mutableList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CustomerSelectionCheckedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The flag is stored on the model so that onBindViewHolder restores it when a recycled row
        // is bound again.
        return ViewHolder(binding) { position, isChecked ->
            getItem(position).isChecked = isChecked
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.textTitle.text = item.clientName
        holder.binding.chkCheck.isChecked = item.isChecked
    }

    override fun getFilter(): Filter {
        if (this.customFilter == null) {
            // The matcher lowercases clientName with the English locale and checks whether it
            // contains the query. A null name never matches.
            this.customFilter = CustomFilter<ClientModel>(unFilteredList, { it: ClientModel, query: String ->
                it.clientName?.lowercase(Locale.ENGLISH)?.contains(query) ?: false
            }, this::submitList)
        }
        return this.customFilter!!
    }

    class ViewHolder(val binding: CustomerSelectionCheckedItemBinding, checkCallback: (position: Int, isChecked: Boolean) -> Unit) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = this@ViewHolder.absoluteAdapterPosition
                // NO_POSITION means the row has no adapter item, so the tap is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    val previousChecked = binding.chkCheck.isChecked
                    // This change comes from code, not a press, so the checkbox listener below
                    // returns early and the callback runs only once.
                    binding.chkCheck.isChecked = !previousChecked
                    checkCallback(position, !previousChecked)
                }
            }
            binding.chkCheck.setOnCheckedChangeListener { compoundButton, isChecked ->
                // trigger this event only from user action and ignore invocations from `binding.chkCheck.isChecked = !previousChecked`
                if (!compoundButton.isPressed) { return@setOnCheckedChangeListener }

                val position = this@ViewHolder.absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    // With no item to update, the toggle is undone to keep the box matching the
                    // model.
                    compoundButton.isChecked = !isChecked
                } else {
                    checkCallback(position, isChecked)
                }
            }
        }
    }

    companion object {
        val DIFF_ITEM_CALL_BACK = object : DiffUtil.ItemCallback<ClientModel>() {
            override fun areItemsTheSame(oldItem: ClientModel, newItem: ClientModel): Boolean {
                // Rows count as the same item when their clientId is equal. Content changes are
                // judged by ClientModel's equals.
                return oldItem.clientId == newItem.clientId
            }

            override fun areContentsTheSame(oldItem: ClientModel, newItem: ClientModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}

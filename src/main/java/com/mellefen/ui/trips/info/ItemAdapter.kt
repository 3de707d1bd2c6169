/*
 * Shows a list of strings as rows inflated from TripItemsListItemBinding, putting each string into
 * the row's root view. Submitted lists are diffed by plain string equality, so only rows whose
 * string changed are rebound.
 */
package com.mellefen.ui.trips.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.TripItemsListItemBinding

/** The order's items on the trip info screen, one chip each. */
class ItemAdapter : ListAdapter<String, ItemAdapter.ItemVH>(DIFF_UTIL_CALLBACK) {

    companion object {
        val DIFF_UTIL_CALLBACK: DiffUtil.ItemCallback<String> = object : DiffUtil.ItemCallback<String>() {
            // A string is its own identity, so a renamed item counts as one removal plus one
            // insertion, not as a change.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }

            // DiffUtil asks this only after areItemsTheSame matched, so here it always returns
            // true.
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
        // attachToParent is false because the RecyclerView adds the row itself.
        val binding = TripItemsListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemVH(binding)
    }

    override fun onBindViewHolder(holder: ItemVH, position: Int) {
        holder.onBindData(getItem(position))
    }

    class ItemVH(private val binding: TripItemsListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBindData(item: String) {
            // The root view takes the text directly, so the layout's root must be a text-bearing
            // view.
            binding.root.text = item
        }
    }
}

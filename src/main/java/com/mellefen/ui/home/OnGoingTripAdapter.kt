/*
 * Lists ongoing trips in a ListAdapter, which diffs submitted lists off the main thread and
 * reports a row click as the clicked view. Each holder is built from an inflated trip layout and
 * bound to the item at its position.
 */
package com.mellefen.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.mellefen.databinding.LayoutOnGoingTripBinding
import com.mellefen.model.trips.TripDetail

class OnGoingTripAdapter(
    private val onItemClick: (View) -> Unit
) : ListAdapter<TripDetail, OnGoingTripViewHolder>(DIFF_ITEM_CALL_BACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnGoingTripViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = LayoutOnGoingTripBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The holder's view-type argument is dropped, so only the clicked view reaches
        // onItemClick.
        return OnGoingTripViewHolder(binding) { view, viewType -> onItemClick(view) }
    }

    override fun onBindViewHolder(holder: OnGoingTripViewHolder, position: Int) {
        holder.onBindView(getItem(position))
    }

    companion object {
        val DIFF_ITEM_CALL_BACK: DiffUtil.ItemCallback<TripDetail> =
            object : DiffUtil.ItemCallback<TripDetail>() {
                override fun areItemsTheSame(oldItem: TripDetail, newItem: TripDetail): Boolean {
                    // Rows match by trip id, so a trip whose id is unchanged is updated in place
                    // rather than removed and re-added.
                    return oldItem.tripModel.id == newItem.tripModel.id
                }

                override fun areContentsTheSame(oldItem: TripDetail, newItem: TripDetail): Boolean {
                    // Uses TripDetail's equals, so any difference it detects rebinds the matched
                    // row.
                    return oldItem == newItem
                }
            }

    }
}

/*
 * Shows upcoming trips in a RecyclerView, with the pending label and the accept and reject buttons
 * visible only on the first row. addItems replaces the whole list and removeItemAt drops one
 * entry; both feed ListAdapter, which diffs rows by trip id and then by equality. A button tap
 * goes from the view holder's listener, which checks the holder's position, to the adapter's
 * lambda. That lambda looks up the trip at that position and passes it to onItemClick, with a flag
 * telling whether accept was pressed.
 */
package com.mellefen.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.UpcomingTripListItemBinding
import com.mellefen.model.trips.TripModel

class UpcomingTripAdapter(
    private val onItemClick: (view: View, trip: TripModel, position: Int, isAccepted: Boolean) -> Unit
) : ListAdapter<TripModel, UpcomingTripAdapter.UpcomingViewHolder>(
    DIFF_ITEM_CALL_BACK
) {

    /**
     * Copy of the last submitted list, kept so removeItemAt can delete by position; it matches the
     * shown rows only while every change goes through addItems or removeItemAt.
     */
    private val trips = mutableListOf<TripModel>()

    fun addItems(list: List<TripModel>, commitCallback: Runnable) {
        trips.clear()
        trips.addAll(list)
        submitList(list, commitCallback)
    }

    fun removeItemAt(position: Int, commitCallback: Runnable) {
        trips.removeAt(position)
        // A new list instance is needed, because ListAdapter ignores a submit of the very list it
        // already holds.
        submitList(trips.toList(), commitCallback)
    }

    class UpcomingViewHolder(
        val binding: UpcomingTripListItemBinding,
        tripSize: Int = 0,
        val onItemClick: (view: View, position: Int, isAccepted: Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The count comes from the list size when this holder was created and is not read
            // again on each bind.
            binding.labelPendingTrip.text = binding.root.context.resources.getQuantityString(
                R.plurals.label_upcoming_trip,
                tripSize
            )
            binding.rejectBtn.setOnClickListener {
                // While the holder is detached or its row is being removed, this is NO_POSITION,
                // so the tap is dropped.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(it, position, false)
                }
            }

            binding.acceptBtn.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick.invoke(it, position, true)
                }
            }
        }
    }

    companion object {
        val DIFF_ITEM_CALL_BACK = object : DiffUtil.ItemCallback<TripModel>() {
            override fun areItemsTheSame(oldItem: TripModel, newItem: TripModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TripModel, newItem: TripModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpcomingViewHolder {
        val binding = UpcomingTripListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The trip is looked up at tap time, so it comes from the list current at that moment.
        return UpcomingViewHolder(binding, currentList.size) { view, position, isAccepted ->
            val trip = getItem(position)
            onItemClick.invoke(view, trip, position, isAccepted)
        }
    }

    override fun onBindViewHolder(holder: UpcomingViewHolder, position: Int) {
        val currentTrip = getItem(position) ?: return
        val binding = holder.binding
        // Only row 0 is the pending trip: it alone shows this label and, further down, both action
        // buttons.
        binding.labelPendingTrip.visibility = if (position == 0) VISIBLE else GONE
        binding.tripNumberText.text = currentTrip.tripNumber
        binding.scheduleDate.text = currentTrip.scheduledAt
        binding.customerName.text =
            currentTrip.customers!!.joinToString { it.name.toString() }

        // The card shows only when the order and both addresses exist; for example, a pickup
        // address without a shipping address leaves showPickUp false and the card hidden.
        var showPickUp = false
        currentTrip.order?.let {
            it.pickupAddress ?: return@let
            it.shippingAddress ?: return@let
            binding.textPickUp.text = it.pickupAddress?.formattedAddress
            binding.textDestination.text = it.shippingAddress?.formattedAddress
            showPickUp = true
        }
        binding.cardPickUp.visibility = if (showPickUp) VISIBLE else GONE
        binding.acceptBtn.visibility = if (position == 0) VISIBLE else GONE
        binding.rejectBtn.visibility = if (position == 0) VISIBLE else GONE
    }
}

/*
 * Shows fleet-owner vehicles in a RecyclerView, with diff-based updates and a text filter.
 * addItems keeps a full copy of the list as the filter source and submits it for display. The
 * filter submits matching subsets back through submitList, so the shown list can be shorter than
 * unFilteredList. A row click turns the adapter position into the current item and passes it, with
 * the clicked view, to the constructor callback.
 */
package com.mellefen.ui.fleetowner.vehicles

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.custom.CustomFilter
import com.mellefen.databinding.VehicleListItem2Binding
import com.mellefen.model.user.fleetowner.FoVehicle
import java.util.ArrayList
import java.util.Locale

class VehicleListAdapter(
    val callback: (view: View, vehicle: FoVehicle) -> Unit
) : ListAdapter<FoVehicle, VehicleListAdapter.ViewHolder>(DIFF_ITEM_CALL_BACK), Filterable {

    private var customFilter: CustomFilter<FoVehicle>? = null
    /**
     * This list is cleared and refilled in place rather than replaced, so it stays the same object
     * that getFilter hands to CustomFilter.
     */
    private var unFilteredList: MutableList<FoVehicle> = ArrayList()

    fun addItems(list: MutableList<FoVehicle>, commitCallback: Runnable) {
        unFilteredList.clear()
        unFilteredList.addAll(list)
        // ListAdapter runs commitCallback once this list has been diffed and committed.
        submitList(list, commitCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bind = VehicleListItem2Binding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        // The item is looked up at click time from the currently submitted list, which may be a
        // filtered subset.
        return ViewHolder(bind) { v, item ->
            callback.invoke(v, getItem(item)!!)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.textTitle.text = item.registrationCertificateNumber
        holder.binding.textSubtitle.text =
            if (item.vehicleModel.isNullOrEmpty()) item.vehicleClass else String.format("%s | %s", item.vehicleModel, item.vehicleClass)
    }

    override fun getFilter(): Filter {
        // The filter is built once and cached. A vehicle matches when any of the three fields,
        // lowercased with Locale.ENGLISH, contains query; null fields never match.
        return customFilter ?: CustomFilter(unFilteredList,
            { user, query ->
                user.registrationCertificateNumber?.lowercase(Locale.ENGLISH)
                    ?.contains(query) == true
                        || user.vehicleClass?.lowercase(Locale.ENGLISH)?.contains(query) == true
                        || user.vehicleModel?.lowercase(Locale.ENGLISH)?.contains(query) == true
            }, { list ->
                submitList(list)
            }).also { customFilter = it }
    }


    inner class ViewHolder(val binding: VehicleListItem2Binding, callback: (View, Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Clicks are ignored while the holder has no position, for example during removal.
            itemView.setOnClickListener { v ->
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { position -> callback(v, position) }
            }
        }
    }

    companion object {
        val DIFF_ITEM_CALL_BACK: DiffUtil.ItemCallback<FoVehicle> =
            object : DiffUtil.ItemCallback<FoVehicle>() {
                override fun areItemsTheSame(
                    oldItem: FoVehicle,
                    newItem: FoVehicle
                ): Boolean {
                    // Vehicles are matched by id, so an edited vehicle is rebound in place instead
                    // of being removed and re-inserted.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: FoVehicle,
                    newItem: FoVehicle
                ): Boolean {
                    // Relies on FoVehicle's equals; when it reports unequal, the row is rebound.
                    return oldItem == newItem
                }
            }
    }
}

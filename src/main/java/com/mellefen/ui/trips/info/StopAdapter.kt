/*
 * Renders a trip's stops in a RecyclerView list, one row per StopDetail. ListAdapter diffs each
 * submitted list against the previous one using DIFF_UTIL. onCreateViewHolder inflates a row
 * binding, and onBindViewHolder fills it from the item at that position: stop label, order
 * reference, address, facility text and a status badge chosen by the stop's status string. StopVH
 * only holds the binding, so bind can reach the row's views without looking them up again.
 */
package com.mellefen.ui.trips.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.TripInfoStopListItemBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.model.trips.stops.StopDetail
import com.mellefen.utilities.DrawableUtil

class StopAdapter :
    ListAdapter<StopDetail, StopAdapter.StopVH>(DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopVH {
        val binding = TripInfoStopListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return StopVH(binding)
    }

    override fun onBindViewHolder(holder: StopVH, position: Int) {
        val context = holder.itemView.context
        val currentItem = getItem(position)
        holder.binding.apply {
            // Stop numbers are one-based and come from the adapter position, not the item, so
            // position 0 shows as stop 1 and numbering follows list order.
            labelStop.text = context.getString(R.string.label_stop_seq, position + 1)
            val orderNumber = currentItem.orderModel?.referenceNumber
            textOrderNum.run {
                text = orderNumber
                // Hides the reference view when the order model or its reference is absent or
                // empty, so no blank line is left in the row.
                isVisible = !orderNumber.isNullOrEmpty()
            }
            val orderName = currentItem.orderModel?.shippingAddress?.name
            val address = currentItem.shippingAddress?.formattedAddress
            with(textAddress) {
                // Delivery stops with a shipping name prefix the address with it, so name N and
                // address A give "N - A"; other stops show only the address.
                text = if (currentItem.stopModel.deliverStopType && !orderName.isNullOrEmpty()) {
                    String.format("%s - %s", orderName, address)
                } else address
            }
            // An absent facilities string becomes empty so fromHtml always gets a value; the text
            // is parsed as HTML, so any tags in it render as formatting.
            val addressFacilities = currentItem.shippingAddress?.getFacilityDetails() ?: ""
            textAddressFacilities.text =
                HtmlCompat.fromHtml(addressFacilities, HtmlCompat.FROM_HTML_MODE_LEGACY)

            // Status matching ignores case, so "in-progress" and "IN-PROGRESS" both pick this
            // badge.
            if ("In-Progress".equals(currentItem.stopModel.status, true)) {
                with(textStopStatus) {
                    isVisible = true
                    text = context.getString(R.string.label_in_progress)
                    background = DrawableUtil.getRoundedShape(
                        context.getCompatColor(R.color.stop_in_progress), 0xFF
                    )
                }
            } else if ("New".equals(currentItem.stopModel.status, true)) {
                // A new stop still gets its delivery label and colour set, but the badge stays
                // hidden.
                with(textStopStatus) {
                    isVisible = false
                    text = context.getString(R.string.delivery)
                    background = DrawableUtil.getRoundedShape(
                        context.getCompatColor(R.color.new_status_color),
                        0xFF
                    )
                }
            } else if ("Completed".equals(currentItem.stopModel.status, true)) {
                with(textStopStatus) {
                    isVisible = true
                    text = context.getString(R.string.delivered)
                    background = DrawableUtil.getRoundedShape(
                        context.getCompatColor(R.color.new_status_color), 0xFF
                    )
                }
            } else {
                textStopStatus.isVisible = false
            }
        }
    }

    companion object {
        val DIFF_UTIL: DiffUtil.ItemCallback<StopDetail> = object : DiffUtil.ItemCallback<StopDetail>() {
            // Items count as the same only when they are the same instance, so equal but newly
            // built objects are diffed as a removal plus an insert; contents are compared with
            // equals.
            override fun areItemsTheSame(oldItem: StopDetail, newItem: StopDetail): Boolean {
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: StopDetail, newItem: StopDetail): Boolean {
                return oldItem == newItem
            }
        }
    }

    class StopVH(val binding: TripInfoStopListItemBinding) : RecyclerView.ViewHolder(binding.root)
}

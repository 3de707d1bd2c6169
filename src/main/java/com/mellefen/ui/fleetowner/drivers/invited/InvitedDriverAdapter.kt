/*
 * Shows a RecyclerView list of FoDriverMapping items, each row displaying the driver's photo and
 * phone number. ListAdapter compares new lists with DIFF_ITEM_CALL_BACK to decide which rows
 * change. Each view holder sends taps on its row or dial button as a view and position to a lambda
 * built in onCreateViewHolder. That lambda looks up the item and passes item, view and position to
 * the constructor callback.
 */
package com.mellefen.ui.fleetowner.drivers.invited

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.FoInvitedListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.model.user.fleetowner.FoDriverMapping
import com.bumptech.glide.request.RequestOptions

class InvitedDriverAdapter(val callback: (FoDriverMapping, View, Int) -> Unit) :
    ListAdapter<FoDriverMapping, InvitedDriverAdapter.InvitedViewHolder>(
        DIFF_ITEM_CALL_BACK
    ) {

    companion object {
        /**
         * Matching ids mark the same row; equals then decides whether that row is rebound, so a
         * new phone number under the same id only rebinds it.
         */
        val DIFF_ITEM_CALL_BACK = object : DiffUtil.ItemCallback<FoDriverMapping>() {
            override fun areItemsTheSame(
                oldItem: FoDriverMapping,
                newItem: FoDriverMapping
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: FoDriverMapping,
                newItem: FoDriverMapping
            ) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvitedViewHolder {
        val binding = FoInvitedListItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return InvitedViewHolder(binding) { view, position ->
            val item = getItem(position)!!
            callback(item, view, position)
        }
    }

    override fun onBindViewHolder(holder: InvitedViewHolder, position: Int) {
        // A null item returns early, so the row keeps its earlier content.
        holder.bindView(getItem(position) ?: return)
    }


    inner class InvitedViewHolder(
        val binding: FoInvitedListItemBinding,
        callback: (View, Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.btnDial.setOnClickListener {
                // The position is NO_POSITION while the holder is detached or its item is being
                // removed, so such clicks are dropped.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION)
                    callback.invoke(it, absoluteAdapterPosition)
            }
            // Both listeners pass the clicked view, so the callback can tell a dial tap from a row
            // tap.
            itemView.setOnClickListener {
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION)
                    callback.invoke(it, absoluteAdapterPosition)
            }
        }

        fun bindView(foDriverMapping: FoDriverMapping) {
            // Every bound mapping must have a driver, or this throws.
            val driver = foDriverMapping.driver!!
            // The photo is center-cropped, and ic_avatar shows while it loads and if loading
            // fails.
            binding.imgDriver.bindThumbnailImage(
                driver.photo, requestOptions = RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
            )
            binding.textInviteNum.text = driver.phoneNumber
        }
    }

}

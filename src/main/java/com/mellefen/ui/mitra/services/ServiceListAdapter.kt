/*
 * Shows product service entries in a RecyclerView list, diffs submitted lists by id and reports
 * taps back through the constructor callback. Each item's position parity becomes its view type,
 * so onCreateViewHolder can set a cell's side margins once per holder. Each holder's click
 * listener resolves the holder's current adapter position and hands it to a lambda, which looks up
 * the item before calling callback.
 */
package com.mellefen.ui.mitra.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.ProductServiceListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.widget.swipebutton.DimensionUtils

class ServiceListAdapter(
    val callback: (service: ProductServiceResponse.ProductClass, position: Int) -> Unit
) :
    ListAdapter<ProductServiceResponse.ProductClass, ServiceListAdapter.ServiceVH>(DIFF_ITEM) {

    /**
     * Returns 0 for even positions and 1 for odd ones, so position 5 gives 1. RecyclerView only
     * reuses a holder for the same view type, so margins set at creation stay correct after
     * recycling.
     */
    override fun getItemViewType(position: Int): Int {
        return position % 2
    }

    class ServiceVH(val binding: ProductServiceListItemBinding, val callback: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is NO_POSITION while the item is being removed or a layout is
                // pending, and such taps are dropped instead of being passed on.
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.also(callback)
            }
        }
    }

    companion object {
        /**
         * Items match by id, and a matched item is rebound only when equals reports that its
         * contents changed.
         */
        val DIFF_ITEM = object : DiffUtil.ItemCallback<ProductServiceResponse.ProductClass>() {
            override fun areItemsTheSame(
                oldItem: ProductServiceResponse.ProductClass,
                newItem: ProductServiceResponse.ProductClass
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: ProductServiceResponse.ProductClass,
                newItem: ProductServiceResponse.ProductClass
            ): Boolean = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceVH {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val binding = ProductServiceListItemBinding.inflate(layoutInflater, parent, false)
        // Even and odd items get mirrored margins so that the grid columns line up
        binding.root.layoutParams.apply {
            if (viewType == 0) {
                (this as RecyclerView.LayoutParams).marginStart = DimensionUtils.dpToPx(context, 16)
                (this as RecyclerView.LayoutParams).marginEnd = DimensionUtils.dpToPx(context, 4)
            } else {
                (this as RecyclerView.LayoutParams).marginEnd = DimensionUtils.dpToPx(context, 16)
                (this as RecyclerView.LayoutParams).marginStart = DimensionUtils.dpToPx(context, 4)
            }
            binding.root.layoutParams = this
        }
        // The holder passes only an index, so the item is read from the current list when the tap
        // happens and sent to callback together with that index.
        return ServiceVH(binding) {
            getItem(it)?.apply {
                callback(this, it)
            }
        }
    }

    override fun onBindViewHolder(holder: ServiceVH, position: Int) {
        val item = getItem(position)
        holder.binding.textTitle.text = item.caption
        holder.binding.imgIcon.bindThumbnailImage(item.image)
    }
}

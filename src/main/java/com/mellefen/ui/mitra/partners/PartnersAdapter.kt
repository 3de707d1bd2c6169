/*
 * Shows a list of partners as rows with a caption and a thumbnail, and reports a tapped row's
 * partner and position to the callback its owner passes in. Submitted lists are diffed with
 * DIFF_ITEM. Row parity picks a view type, which sets alternating margins when a holder is
 * created, and text and image are filled on bind. ServiceVH turns a click on the row into an
 * adapter position, and the adapter maps that position back to its current item before calling the
 * owner.
 */
package com.mellefen.ui.mitra.partners

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.ProductServiceListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.model.mitra.ProductServiceResponse
import com.mellefen.widget.swipebutton.DimensionUtils

class PartnersAdapter(
    val callback: (item: ProductServiceResponse.ProductClass.Partner, position: Int) -> Unit
) : ListAdapter<ProductServiceResponse.ProductClass.Partner, PartnersAdapter.ServiceVH>(DIFF_ITEM) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceVH {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val binding = ProductServiceListItemBinding.inflate(inflater, parent, false)
        val lp = binding.root.layoutParams as RecyclerView.LayoutParams
        // Margins are set only once per holder, which works because RecyclerView reuses a holder
        // only for rows of the same view type. Position 3 gives type 1: 4dp start, 16dp end.
        if (viewType == 0) {
            lp.marginStart = DimensionUtils.dpToPx(context, 16)
            lp.marginEnd = DimensionUtils.dpToPx(context, 4)
        } else {
            lp.marginEnd = DimensionUtils.dpToPx(context, 16)
            lp.marginStart = DimensionUtils.dpToPx(context, 4)
        }
        binding.root.layoutParams = lp
        return ServiceVH(binding) {
            getItem(it)?.let { partner ->
                callback(partner, it)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Even positions give 0 and odd positions give 1, so rows alternate between the two margin
        // layouts.
        return position % 2
    }

    override fun onBindViewHolder(holder: ServiceVH, position: Int) {
        getItem(position).let {
            holder.binding.textTitle.text = it.caption
            holder.binding.imgIcon.bindThumbnailImage(it.image)
        }
    }

    class ServiceVH(
        val binding: ProductServiceListItemBinding,
        val callback: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // NO_POSITION means the holder has no place in the adapter, as while its row is
                // being removed, so the click is dropped.
                absoluteAdapterPosition.let {
                    if (it != RecyclerView.NO_POSITION) callback(it)
                }
            }
        }
    }

    companion object {
        val DIFF_ITEM = object : DiffUtil.ItemCallback<ProductServiceResponse.ProductClass.Partner>() {
            override fun areItemsTheSame(oldItem: ProductServiceResponse.ProductClass.Partner, newItem: ProductServiceResponse.ProductClass.Partner): Boolean {
                // The same id means the same partner, and equals then decides whether the row must
                // be bound again.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ProductServiceResponse.ProductClass.Partner, newItem: ProductServiceResponse.ProductClass.Partner): Boolean {
                return oldItem == newItem
            }

        }
    }
}

/*
 * Shows paged hubs in a RecyclerView, with each row giving the hub name and its delivery address.
 * Rows are matched by id to decide identity, and by full equality to decide whether a row must be
 * rebound. A click travels from the view holder as an adapter position. The adapter then turns
 * that position back into a HubDetail and hands it to the listener given at construction.
 */
package com.mellefen.ui.bulkpickup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.mellefen.databinding.LayoutHubSelectionItemBinding
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.model.order.HubDetail

class HubPagingAdapter(
    private val mItemClickListener: (HubDetail) -> Unit
) : PagingDataAdapter<HubDetail, HubPagingAdapter.ViewHolder>(HUB_COMPARATOR) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutHubSelectionItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The holder reports only a position, and it is resolved here against the adapter's
        // current paged list, so the item is the one shown at click time.
        return ViewHolder(binding) {
            mItemClickListener.invoke(getItem(it)!!)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item, one that is not loaded yet, leaves the row with whatever text it last held.
        val hubDetails = getItem(position) ?: return
        holder.binding.textTitle.text = hubDetails.name
        holder.binding.textSubTitle.text = hubDetails.address?.deliveryAddress
    }

    class ViewHolder(val binding: LayoutHubSelectionItemBinding, val itemClick: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnSafeClickListener {
                // Ignores clicks once the holder has no adapter position, such as while it is
                // being removed.
                bindingAdapterPosition
                    .takeIf {
                        it != RecyclerView.NO_POSITION
                    }?.let {
                        itemClick.invoke(it)
                    }
            }
        }

    }

    companion object {
        private val HUB_COMPARATOR = object : DiffUtil.ItemCallback<HubDetail>() {
            override fun areItemsTheSame(oldItem: HubDetail, newItem: HubDetail): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: HubDetail, newItem: HubDetail): Boolean =
                oldItem == newItem
        }
    }

}

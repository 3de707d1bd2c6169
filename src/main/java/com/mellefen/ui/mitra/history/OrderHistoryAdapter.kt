/*
 * Shows order history entries in a RecyclerView and diffs each submitted list so only changed rows
 * are rebound. A row click goes to the view holder, which reads the row's current adapter position
 * and passes it to a lambda built in onCreateViewHolder. That lambda looks up the item at that
 * position and hands the item and position to the constructor callback.
 */
package com.mellefen.ui.mitra.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.OrderHistoryListItemBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.model.mitra.OrderHistoryResponse.OrderInfo
import com.mellefen.utilities.DrawableUtil

/**
 *  Order History Adapter
 */
class OrderHistoryAdapter(val callback: (info: OrderInfo, position:Int) -> Unit) : ListAdapter<OrderInfo, OrderHistoryAdapter.OrderHistoryVH>(DIFF_ITEM) {

    companion object {
        val DIFF_ITEM: DiffUtil.ItemCallback<OrderInfo> = object : DiffUtil.ItemCallback<OrderInfo>() {
            override fun areItemsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean {
                // Row identity is the orderDate string alone, so an entry whose date stays the
                // same but whose status changes is treated as the same row and updated in place.
                return oldItem.orderDate == newItem.orderDate
            }

            override fun areContentsTheSame(oldItem: OrderInfo, newItem: OrderInfo): Boolean {
                // Relies on OrderInfo's equals; when it returns false, the row is rebound.
                return oldItem == newItem
            }

        }
    }

    class OrderHistoryVH(val binding: OrderHistoryListItemBinding, val callback: (position: Int) -> Unit): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // The position is read at click time rather than bind time, so it stays correct
                // after list updates; NO_POSITION, seen while a row is being removed or laid out,
                // is skipped.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) callback(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHistoryVH {
        val binding = OrderHistoryListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderHistoryVH(binding) { position ->
            getItem(position)?.let { orderDetail ->
                callback(orderDetail, position)
            }
        }
    }

    override fun onBindViewHolder(holder: OrderHistoryVH, position: Int) {
        val info = getItem(position)
        holder.binding.textProduct.text = info.product
        holder.binding.textBrand.text = info.brand
        holder.binding.textDateTime.text = info.orderDate
        holder.binding.textStatus.apply {
            // Every status gets the same green rounded background, rebuilt on each bind.
            background = DrawableUtil.getRoundedShape(context.getCompatColor(R.color.status_green_bg), 255)
            text = info.status
        }
    }

}

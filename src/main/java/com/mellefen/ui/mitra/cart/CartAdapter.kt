/*
 * Shows cart products in a RecyclerView list and sends taps on the plus, minus and delete controls
 * to one callback. DiffUtil matches rows by productId and redraws a row only when its item is no
 * longer equal. Each view holder reports the tapped view and its position. The adapter turns that
 * position back into the item before calling the callback, which can tell the buttons apart by the
 * view it gets.
 */
package com.mellefen.ui.mitra.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.CartListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.toPrice
import com.mellefen.model.mitra.ProductDetail

class CartAdapter(val callback: (ProductDetail, View, Int) -> Unit) :
    ListAdapter<ProductDetail, CartAdapter.CartItemVH>(DIFF_ITEM) {
    companion object {

        /**
         * One instance is shared by every adapter. Content equality is whatever equals
         * ProductDetail defines.
         */
        val DIFF_ITEM = object : DiffUtil.ItemCallback<ProductDetail>() {
            override fun areItemsTheSame(
                oldItem: ProductDetail, newItem: ProductDetail
            ): Boolean {
                return oldItem.productId == newItem.productId
            }

            override fun areContentsTheSame(
                oldItem: ProductDetail, newItem: ProductDetail
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartItemVH {
        val binding =
            CartListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The item is looked up when the tap happens, not at bind time, so the callback gets
        // whatever item sits at that position after later list updates.
        return CartItemVH(binding) { view, i ->
            val item = getItem(i)
            if (item != null) {
                callback.invoke(item, view, i)
            }
        }
    }

    override fun onBindViewHolder(holder: CartItemVH, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            textTitle.text = item.title
            textDesc.text = item.desc
            imgProduct.bindThumbnailImage(item.image)
            textPrice.text =
                holder.itemView.context.getString(
                    R.string.label_price, item.eachItemFinalPrice.toPrice()
                )

            // Plus is enabled only below 4: a quantity of 3 leaves it on, and 4 turns it off. A
            // null quantity counts as 0. Minus is not limited here.
            btnPlusQty.isEnabled = (item.quantity ?: 0) < 4
            textOrderQty.text = (item.quantity ?: 0).toString()
        }
    }

    /**
     * The holder wires its three clickable views once, in init, instead of on every bind, and
     * passes each tap on as the tapped view plus its current position.
     */
    class CartItemVH(val binding: CartListItemBinding,val callback: (View, Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {


        init {
            binding.btnPlusQty.setOnClickListener {
                // The position is read at click time, because the row may have moved since it was
                // bound.
                val position = absoluteAdapterPosition
                // NO_POSITION means the row is being removed or is not yet laid out, so the tap is
                // dropped.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                callback.invoke(it, position)

            }
            binding.btnMinusQty.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                callback.invoke(it, position)

            }
            binding.imgDelete.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                callback.invoke(it, position)

            }
        }
    }
}

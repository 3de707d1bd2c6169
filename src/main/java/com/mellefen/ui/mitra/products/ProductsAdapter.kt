/*
 * Shows products in a RecyclerView, diffing by product id and reporting taps with the tapped
 * product and its position. Even and odd positions get different view types so that their holders
 * carry mirrored side margins, and each holder hands its position to a closure that looks up the
 * current item.
 */
package com.mellefen.ui.mitra.products

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.ProductListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.makeStrike
import com.mellefen.extension.toPrice
import com.mellefen.model.mitra.Product
import com.mellefen.widget.swipebutton.DimensionUtils

class ProductsAdapter(
    val callback: (Product, Int) -> Unit
) : ListAdapter<Product, ProductsAdapter.ProductVH>(DIFF_ITEM) {

    override fun getItemViewType(position: Int): Int {
        // Even positions get type 0 and odd positions type 1; for example, position 5 gives 1.
        // Holders are only reused between items of the same parity.
        return position % 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductVH {
        val context = parent.context
        val binding = ProductListItemBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        // Adjust layout params for spacing between items
        val params = binding.root.layoutParams as RecyclerView.LayoutParams
        // Type 0 gets 16dp at the start and 4dp at the end, and type 1 gets the reverse.
        if (viewType == 0) {
            params.marginStart = DimensionUtils.dpToPx(context, 16)
            params.marginEnd = DimensionUtils.dpToPx(context, 4)
        } else {
            params.marginEnd = DimensionUtils.dpToPx(context, 16)
            params.marginStart = DimensionUtils.dpToPx(context, 4)
        }
        binding.root.layoutParams = params

        return ProductVH(binding) {
            // The position comes from the holder at click time, so the item is looked up when
            // tapped rather than captured when the holder is created.
            getItem(it)?.let { item -> callback(item, it) }
        }
    }

    override fun onBindViewHolder(holder: ProductVH, position: Int) {
        val context = holder.itemView.context
        val data = getItem(position)
        holder.binding.textTitle.text = data.title
        holder.binding.textDesc.text = data.description
        // Show offer badge if mrpPrice != price
        holder.binding.labelOffer.isVisible = data.price != data.mrpPrice
        // Show and strike through MRP price if it differs from price
        holder.binding.textMrpPrice.apply {
            isVisible = data.mrpPrice != data.price
            makeStrike()
            text = context.getString(R.string.label_price, data.mrpPrice.toPrice())
        }
        holder.binding.textPrice.text =
            context.getString(R.string.label_price, data.price.toPrice())
        holder.binding.imgIcon.bindThumbnailImage(data.image)
    }

    class ProductVH(val binding: ProductListItemBinding, val callback: (Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // Clicks on a holder that is no longer bound to a position are ignored.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) callback(
                    absoluteAdapterPosition
                )
            }
        }
    }

    companion object {
        val DIFF_ITEM = object : DiffUtil.ItemCallback<Product>() {
            // Items with the same productId count as the same entry, so updates and moves are
            // animated instead of being handled as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
                oldItem.productId == newItem.productId

            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean =
                oldItem == newItem
        }
    }
}

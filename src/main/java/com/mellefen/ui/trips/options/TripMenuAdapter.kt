/*
 * Shows a list of TripMenu entries in a RecyclerView and reports taps to the owner through the
 * constructor callback. Each view holder gets a lambda that turns a clicked adapter position into
 * the current item through getItem, so the callback receives the entry, the holder and the
 * position. Entries arrive through ListAdapter's submitList, and the diff callback decides which
 * rows are moved or rebound.
 */
package com.mellefen.ui.trips.options

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.TripMenuListItemBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.getCompatDrawable
import com.mellefen.utilities.DrawableUtil

class TripMenuAdapter(private val itemCallback: (TripMenu, TripMenuVH, Int) -> Unit) : ListAdapter<TripMenu, TripMenuAdapter.TripMenuVH>(DIFF_UTIL_CALLBACK) {

    companion object {
        /**
         * Rows are matched by id, so two entries that share an id are treated as the same row.
         * Contents are compared by data class equality over id, title, icon and color.
         */
        val DIFF_UTIL_CALLBACK: DiffUtil.ItemCallback<TripMenu> = object : DiffUtil.ItemCallback<TripMenu>() {
            override fun areItemsTheSame(oldItem: TripMenu, newItem: TripMenu): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TripMenu, newItem: TripMenu): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripMenuVH {
        val binding = TripMenuListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The item is looked up when the click happens rather than captured at bind time, so a
        // click after the list changes reports the entry now at that position.
        return TripMenuVH(binding) { holder, position ->
            itemCallback.invoke(getItem(position), holder, position)
        }
    }

    override fun onBindViewHolder(holder: TripMenuVH, position: Int) {
        holder.onBindData(getItem(position))
    }

    inner class TripMenuVH(private val binding: TripMenuListItemBinding, callback: (TripMenuVH, position: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // The position is NO_POSITION when the holder has no current adapter position,
                // such as while it is being removed, and such clicks are dropped.
                if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                    callback(this, absoluteAdapterPosition)
                }
            }
        }

        /**
         * Every row takes its background and icon tint from the fixed bg_color and app_text_color
         * resources, and only the icon drawable and title text come from the entry. The oval
         * background is built again on each bind.
         */
        fun onBindData(accountMenu: TripMenu) {
            val bgColor = itemView.context.getCompatColor(R.color.bg_color)
            val iconColor = itemView.context.getCompatColor(R.color.app_text_color)
            binding.imgMenuIcon.also {
                it.background = DrawableUtil.getOvalShape(bgColor)
                ImageViewCompat.setImageTintList(it, ColorStateList.valueOf(iconColor))
                it.setImageDrawable(itemView.context.getCompatDrawable(accountMenu.icon))
            }
            binding.textTitle.setText(accountMenu.title)
        }
    }
}

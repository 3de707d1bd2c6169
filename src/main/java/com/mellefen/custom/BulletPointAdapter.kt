/*
 * Shows a fixed list of strings in a RecyclerView, one inflated bullet row per entry; the item
 * count comes straight from the list, and each bind writes the entry at that position into the
 * row's text view.
 */
package com.mellefen.custom

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.BulletPointListItemBinding

class BulletPointAdapter(private val list: List<String>) : RecyclerView.Adapter<BulletPointAdapter.BulletPointVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletPointVH {
        val binding =
            BulletPointListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BulletPointVH(binding)
    }

    override fun onBindViewHolder(holder: BulletPointVH, position: Int) {
        // The SPANNABLE buffer type lets spans be applied to the shown text after it is set.
        holder.binding.textPoint.setText(list[position], TextView.BufferType.SPANNABLE)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class BulletPointVH(val binding: BulletPointListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}

/*
 * Shows a fixed list of strings in a RecyclerView, one row per string; each row is inflated from
 * the bullet point item layout and gets the string at its position.
 */
package com.mellefen.ui.signup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.BulletPointListItemBinding

class BulletPointAdapter(private val list: List<String>) :
    RecyclerView.Adapter<BulletPointAdapter.BulletPointVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BulletPointVH {
        val binding =
            BulletPointListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BulletPointVH(binding)
    }

    override fun onBindViewHolder(holder: BulletPointVH, position: Int) {
        // Positions run from 0 until list.size, as reported by getItemCount, so indexing stays in
        // range.
        holder.binding.textPoint.text = list[position]
    }

    override fun getItemCount(): Int = list.size

    class BulletPointVH(val binding: BulletPointListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}

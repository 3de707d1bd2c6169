/*
 * Shows one row per reference string and passes remove-button taps to the caller with the row's
 * string and position. The holder works out the position at click time, and the adapter maps it to
 * a string before calling the outer callback.
 */
package com.mellefen.ui.trips.assets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.mellefen.databinding.AssetCaptureListItemBinding

class AssetCaptureAdapter(private val refNumbers:List<String>, val callback: (ViewHolder, View, String, Int) -> Unit): RecyclerView.Adapter<AssetCaptureAdapter.AssetVH>() {

    class AssetVH(val binding: AssetCaptureListItemBinding, callback: (ViewHolder, View, Int) -> Unit): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnRemove.setOnClickListener { c ->
                this.absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let{ callback(this, c, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetVH {
        val binding = AssetCaptureListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AssetVH(binding) { h, v, p ->
            val ref = refNumbers[p]
            callback(h, v, ref, p)
        }
    }

    override fun onBindViewHolder(holder: AssetVH, position: Int) {
        holder.binding.nameTv2.text = refNumbers[position]
    }

    override fun getItemCount(): Int {
        return refNumbers.size
    }
}

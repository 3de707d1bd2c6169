/*
 * Shows a list of image strings in a RecyclerView, one thumbnail per row. onCreateViewHolder
 * inflates an ImageItemBinding for each holder, and onBindViewHolder loads the string at the bound
 * position into that holder's image view.
 */
package com.mellefen.ui.trips.qc

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.ImageItemBinding
import com.mellefen.extension.bindThumbnailImage

class ImageAdapter(private val imageList: List<String>) : RecyclerView.Adapter<ImageAdapter.ImageVH>() {
    class ImageVH(val binding: ImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageVH {
        return ImageVH(
            binding = ImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: ImageVH,
        position: Int,
    ) {
        holder.binding.imgView.bindThumbnailImage(imageList[position])
    }

    override fun getItemCount(): Int = imageList.size
}

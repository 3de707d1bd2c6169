/*
 * Shows image thumbnails from string paths. Each item's remove button reports the path to
 * onItemClick, then drops that path from the list and the grid.
 */
package com.mellefen.ui.trips

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.PodGridListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.bumptech.glide.request.RequestOptions

class PODImageAdapter(val onItemClick: (path: String) -> Unit) : RecyclerView.Adapter<PODImageAdapter.ItemVH>() {
  var list: MutableList<String> = mutableListOf()

  fun addItem(uri: String) {
    list.add(uri)
    // The new item is at the last index: a list grown to 3 reports position 2.
    notifyItemInserted(list.size - 1)
  }

  fun addItems(uris: List<String>) {
    // Replaces the current contents rather than appending to them.
    list.clear()
    list.addAll(uris)
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    return list.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemVH {
    val itemb = PodGridListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ItemVH(itemb) {
      // The path is read first because removeAt shifts later items down.
      onItemClick.invoke(list[it])
      list.removeAt(it)
      notifyItemRemoved(it)
    }
  }

  override fun onBindViewHolder(holder: ItemVH, position: Int) {
    holder.binding.img1.bindThumbnailImage(list[position], RequestOptions().centerCrop())
  }

  class ItemVH(val binding: PodGridListItemBinding, val itemClick: (pos: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    init {
      binding.imgRemove1.setOnClickListener {
        // -1 is RecyclerView.NO_POSITION, reported while the holder has no current item.
        if (absoluteAdapterPosition != -1)
          itemClick(absoluteAdapterPosition)
      }
    }
  }

}

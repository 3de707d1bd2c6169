/*
 * Shows one row per asset, with its name and a nested list of reference numbers handled by
 * AssetCaptureAdapter. Taps on a row's add-more button go through the view holder to infoCallback
 * with that row's asset. Sticker taps in the nested list go to captureCallback along with the
 * asset that owns them. addItems replaces the whole data set.
 */
package com.mellefen.ui.trips.assets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.mellefen.databinding.AssetInfoListItemBinding
import com.mellefen.model.trips.Assets

class AssetInfoAdapter (
    val infoCallback: (  RecyclerView.ViewHolder,  View, assetInfo: Assets) -> Unit,
    val captureCallback: ( view: View, assetInfo: Assets, sticker: String, idx: Int) -> Unit
): RecyclerView.Adapter<AssetInfoAdapter.AssetVH>() {

    var list: List<Assets> = arrayListOf()

    class AssetVH(
        val binding: AssetInfoListItemBinding, callback: ( RecyclerView.ViewHolder, View, Int) -> Unit
    ): RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnAddMore.setOnClickListener {
                // During removal or relayout the position can be NO_POSITION (-1), and list[-1]
                // would throw, so such clicks are ignored.
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                callback(this, it, absoluteAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetVH {
        val binding = AssetInfoListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The asset is looked up when the click happens, not at bind time, so the current list is
        // used.
        return AssetVH(binding) { holder: RecyclerView.ViewHolder, view: View, position: Int ->
            infoCallback(holder, view, list[position])
        }
    }

    override fun onBindViewHolder(holder: AssetVH, position: Int) {
        val assetInfo  = list[position]
        // A new nested adapter is built on each bind, and null refNums becomes an empty list. The
        // captured assetInfo links each sticker tap to this row's asset; the nested adapter's
        // first callback argument is ignored.
        val labelsAdapter = AssetCaptureAdapter(assetInfo.refNums ?: emptyList()){ _, view, sticker, idx ->
            captureCallback(view, assetInfo, sticker, idx)
        }

        with(holder.binding) {
            textTitle.text = assetInfo.name
            rvReference.apply {
                // Nested scrolling is turned off so the inner list scrolls with the outer list
                // instead of on its own.
                ViewCompat.setNestedScrollingEnabled(this, false)
                adapter = labelsAdapter
            }
        }
    }

    override fun getItemCount() = list.size

    /**
     * The reference is swapped and every row is rebound, with no diffing.
     */
    fun addItems(list: List<Assets>) {
        this.list = list
        notifyDataSetChanged()
    }
}

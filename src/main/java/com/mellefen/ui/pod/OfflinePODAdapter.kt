/*
 * Renders offline POD records as rows that show the order number, date-time, picture count and a
 * coloured upload-status line. ListAdapter diffs submitted lists by id for identity and by
 * PODModel equality for content. Status changes that arrive outside a new list reach the rows when
 * the caller mutates an item's uploadStatus and asks for a rebind, so onBindViewHolder reads the
 * status again on every bind.
 */
package com.mellefen.ui.pod

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.OfflinePodListItemBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.model.trips.orders.PODModel
import com.google.android.material.color.MaterialColors

class OfflinePODAdapter : ListAdapter<PODModel, OfflinePODAdapter.OfflinePODVH>(
    DIFF_ITEM_CALL_BACK
) {

    inner class OfflinePODVH(val binding: OfflinePodListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Status colours are resolved once per holder, when it is created, instead of on every
         * bind; the error colour comes from the theme's colorError attribute.
         */
        val errorColor = MaterialColors.getColor(binding.root, com.razorpay.R.attr.colorError)
        val progressColor = binding.root.context.getCompatColor(R.color.progress_color)
        val successColor = binding.root.context.getCompatColor(R.color.success_color)
    }

    companion object {
        val DIFF_ITEM_CALL_BACK = object : DiffUtil.ItemCallback<PODModel>() {
            override fun areItemsTheSame(oldItem: PODModel, newItem: PODModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PODModel, newItem: PODModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OfflinePODVH(
            OfflinePodListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: OfflinePODVH, position: Int) {
        val item = getItem(position) ?: return
        val context = holder.itemView.context
        with(holder.binding) {
            textOrderNum.text = item.orderNumber
            textDateTime.text = item.dateTime
            // The picture count falls back to 1 when the path list is null or empty; for example,
            // three paths show 3 and none shows 1.
            if (item.podImagePaths?.isNotEmpty() == true) {
                textCount.text = context.getString(R.string.pod_picture_count,
                    item.podImagePaths?.size)
            } else {
                textCount.text = context.getString(R.string.pod_picture_count, 1)
            }
            // Every bind sets the visibility, so a recycled row never keeps another item's status;
            // a null status or an unlisted code hides the text.
            val uploadStatus = item.uploadStatus

            // Status codes: 0 = failed, 1 = uploaded, -1 = uploading
            textStatus.isVisible = when (uploadStatus?.statusCode) {
                0 -> {
                    textStatus.setTextColor(holder.errorColor)
                    textStatus.text = uploadStatus.error
                    true
                }
                1 -> {
                    textStatus.text = context.getString(R.string.label_uploaded_doc)
                    textStatus.setTextColor(holder.successColor)
                    true
                }
                -1 -> {
                    textStatus.setTextColor(holder.progressColor)
                    // A progress of 45 is formatted as "45%" before it is inserted into the
                    // uploading_progress string.
                    textStatus.text = context.getString(R.string.uploading_progress,
                        "${uploadStatus.progress}%")
                    true
                }
                else -> false
            }
        }
    }

}

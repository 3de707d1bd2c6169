package com.mellefen.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.NotificationListItemBinding
import com.mellefen.model.notification.NotificationInfo
import com.mellefen.utilities.DrawableUtil

class NotificationAdapter(
    val itemClickCallback:(NotificationInfo,Int)-> Unit
):ListAdapter<NotificationInfo, NotificationAdapter.NotificationVH>(DIFF_ITEM_CALL_BACK) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationVH {
        val binding = NotificationListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NotificationVH(binding){position->
            val notificationInfo = getItem(position)
            itemClickCallback(notificationInfo,position)
        }
    }

    override fun onBindViewHolder(holder: NotificationVH, position: Int) {
        val item = getItem(position) ?: return
        val context = holder.itemView.context
        if (item.isRead == true){
            holder.binding.tvTitle.typeface = DrawableUtil.getAttributeTypeface(
                context, R.attr.fontBold
            )
            holder.binding.tvDescription.typeface = DrawableUtil.getAttributeTypeface(
                context, R.attr.fontMedium
            )
        } else {
            holder.binding.tvTitle.typeface = DrawableUtil.getAttributeTypeface(
                context, R.attr.fontSemiBold
            )
            holder.binding.tvDescription.typeface = DrawableUtil.getAttributeTypeface(
                context, com.razorpay.R.attr.font
            )
        }
        holder.binding.tvTitle.text = item.title
        holder.binding.tvDescription.text = item.description
        if (item.sameDay){
            holder.binding.textDateTime.text = item.sentTime
        }else{
        holder.binding.textDateTime.text = item.sentDate
        }
    }
    inner class NotificationVH(
        val binding: NotificationListItemBinding,
        itemClickCallback:(Int)->Unit
    ):RecyclerView.ViewHolder(binding.root){
        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
                itemClickCallback(position)
            }
        }
    }
    companion object{
        val DIFF_ITEM_CALL_BACK = object:DiffUtil.ItemCallback<NotificationInfo>(){
            override fun areItemsTheSame(
                oldItem: NotificationInfo,
                newItem: NotificationInfo
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: NotificationInfo,
                newItem: NotificationInfo
            ) = oldItem == newItem

        }
    }
}

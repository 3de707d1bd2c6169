/*
 * Renders contacts as rows showing name and mobile number, and hands a tapped row's contact to the
 * callback given at construction. Each view holder turns a click into an adapter position, and the
 * adapter maps that position back to the current list item. The holder therefore never keeps a
 * model of its own.
 */
package com.mellefen.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.CallListItemBinding
import com.mellefen.model.ContactModel

class ContactAdapter(
    private val callback: (ContactModel) -> Unit
) : ListAdapter<ContactModel, ContactAdapter.ContactVH>(DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactVH {
        val binding = CallListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactVH(binding) { position ->
            callback.invoke(getItem(position))
        }
    }

    override fun onBindViewHolder(holder: ContactVH, position: Int) {
        val model = getItem(position)
        holder.binding.textName.text = model.name
        holder.binding.textMobileNumber.text = model.mobileNumber
    }

    class ContactVH(
            val binding: CallListItemBinding,
            callback: (position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                val adapterPosition = absoluteAdapterPosition
                // Clicks are dropped when the position is NO_POSITION, as happens for a row being
                // removed or one not yet laid out.
                if (adapterPosition != RecyclerView.NO_POSITION)
                    callback.invoke(adapterPosition)
            }
        }
    }

    companion object {
        val DIFF_UTIL: DiffUtil.ItemCallback<ContactModel> = object : DiffUtil.ItemCallback<ContactModel>() {
            override fun areItemsTheSame(oldItem: ContactModel, newItem: ContactModel): Boolean {
                // This is an identity check, so an equal copy of a contact in a new list counts as
                // a different item.
                return oldItem === newItem
            }

            override fun areContentsTheSame(oldItem: ContactModel, newItem: ContactModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}

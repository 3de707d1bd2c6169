/*
 * Lists AccountMenu options in a RecyclerView through a ListAdapter, which diffs each submitted
 * list on a background thread using DIFF_UTIL_CALLBACK. Each row holder reports only the position
 * it was clicked at. The adapter turns that position into the item and passes the item to
 * itemCallback.
 */
package com.mellefen.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.TripCreateListItemBinding
import com.mellefen.extension.getCompatDrawable
import com.mellefen.model.accounts.AccountMenu

class OptionAdapter(
    private val itemCallback: (AccountMenu) -> Unit,
) : ListAdapter<AccountMenu, OptionAdapter.OptionMenuVH>(DIFF_UTIL_CALLBACK) {

    inner class OptionMenuVH(
        private val binding: TripCreateListItemBinding,
        callback: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The position is read at click time, so a row that moved after a new list was submitted
         * still reports its current index. -1 (NO_POSITION) is ignored.
         */
        init {
            itemView.setOnClickListener {
                if (absoluteAdapterPosition != -1) {
                    callback(absoluteAdapterPosition)
                }
            }
        }

        fun onBindData(accountMenu: AccountMenu) {
            binding.imgOption.setImageDrawable(itemView.context.getCompatDrawable(accountMenu.icon))
            binding.textTitle.text = accountMenu.title
            binding.textDesc.text = accountMenu.desc
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionMenuVH {
        val binding = TripCreateListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        // getItem runs inside the click lambda, so the item comes from the list that is current
        // when the user clicks, not when the holder was created.
        return OptionMenuVH(binding) { position ->
            val item = getItem(position)
            itemCallback(item)
        }
    }

    override fun onBindViewHolder(holder: OptionMenuVH, position: Int) {
        holder.onBindData(getItem(position))
    }

    companion object {
        /**
         * Rows with the same id count as the same item, so they animate in place rather than being
         * removed and re-added. They are rebound only when equals reports a difference.
         */
        val DIFF_UTIL_CALLBACK: DiffUtil.ItemCallback<AccountMenu> = object : DiffUtil.ItemCallback<AccountMenu>() {
            override fun areItemsTheSame(oldItem: AccountMenu, newItem: AccountMenu) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: AccountMenu,
                newItem: AccountMenu
            ) = oldItem == newItem
        }
    }
}

/*
 * Shows AccountMenu entries as icon-and-title rows in a RecyclerView and reports a tapped row as
 * its AccountMenu. Each view holder turns a click into its current adapter position, and the
 * adapter maps that position back to an item with getItem. Lists submitted to the adapter are
 * diffed first by id, then by equality.
 */
package com.mellefen.ui.accounts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.AccountsMenuListItemBinding
import com.mellefen.model.accounts.AccountMenu

class AccountAdapter(private val itemCallback: (accountMenu: AccountMenu) -> Unit) :
        ListAdapter<AccountMenu, AccountAdapter.AccountMenuVH>(DIFF_UTIL_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountMenuVH {
        // The item is looked up when the click happens, not at bind time, so a row that has moved
        // reports the item now at its position.
        return AccountMenuVH(AccountsMenuListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { position ->
            itemCallback(getItem(position))
        }
    }

    override fun onBindViewHolder(holder: AccountMenuVH, position: Int) {
        getItem(position).also { holder.onBindData(it) }
    }


    inner class AccountMenuVH(
            private val binding: AccountsMenuListItemBinding,
            callback: (position: Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // NO_POSITION means the row is no longer bound to a valid position, so the click
                // is dropped rather than calling getItem with -1.
                callback(absoluteAdapterPosition.takeIf {
                    it != RecyclerView.NO_POSITION
                } ?: return@setOnClickListener)
            }
        }

        fun onBindData(accountMenu: AccountMenu) {

            binding.apply {
                imgMenuIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, accountMenu.icon))
                textTitle.setText(accountMenu.title)
            }
        }
    }

    companion object {
        val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<AccountMenu>() {
            // Rows with equal ids but changed fields are rebound in place instead of being removed
            // and inserted.
            override fun areItemsTheSame(oldItem: AccountMenu, newItem: AccountMenu): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: AccountMenu, newItem: AccountMenu): Boolean {
                return oldItem == newItem
            }

        }
    }
}

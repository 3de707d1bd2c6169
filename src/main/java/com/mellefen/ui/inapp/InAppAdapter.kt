/*
 * Shows InAppForm items in a RecyclerView list, diffing rows by id and by equality. Each row shows
 * the title, an optional description, a type icon and a header image. A click resolves the item at
 * the holder's current position and passes the view, item and position to onItemClick.
 */
package com.mellefen.ui.inapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.InAppGridListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.getCompatDrawable
import com.mellefen.model.notification.InAppForm
import com.bumptech.glide.request.RequestOptions

class InAppAdapter(
	private val onItemClick: (View, InAppForm, Int) -> Unit
) : ListAdapter<InAppForm, InAppAdapter.ViewHolder>(DIFF_CALLBACK) {

	inner class ViewHolder(
		val binding: InAppGridListItemBinding,
		val onItemClick: (View, Int) -> Unit
	) : RecyclerView.ViewHolder(binding.root) {

		init {
			// The listener is set once per holder and reads the position at click time, so it
			// follows moves; NO_POSITION, for a removed or pending holder, is skipped.
			binding.root.setOnClickListener { view ->
				if (absoluteAdapterPosition != RecyclerView.NO_POSITION) {
					onItemClick(view, absoluteAdapterPosition)
				}
			}
		}

	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = InAppGridListItemBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false,
		)
		// Adapts the holder's position callback into the item-level callback given to the adapter.
		return ViewHolder(binding) { view, position ->
			val formItem = getItem(position)
			onItemClick.invoke(view, formItem, position)
		}
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {

		val context = holder.itemView.context
		val binding = holder.binding
		val item = getItem(position) ?: return

		binding.textTitle.text = item.title
		binding.textShortDesc.text = item.shortDescription
		binding.textShortDesc.isVisible = !item.shortDescription.isNullOrEmpty()

		// Checks run in order and the first match wins; an item that is both a redirect and a form
		// gets the link icon.
		if (item.isRedirectUrl()) {
			binding.imgLink.isVisible = true
			binding.imgLink.setImageDrawable(
				context.getCompatDrawable(R.drawable.ic_round_link_24)
			)
		}
		else if (item.isForm()) {
			binding.imgLink.isVisible = true
			binding.imgLink.setImageDrawable(
				context.getCompatDrawable(R.drawable.ic_outline_article_24)
			)
		}
		else if (item.isImage()) {
			binding.imgLink.isVisible = true
			binding.imgLink.setImageDrawable(
				context.getCompatDrawable(R.drawable.ic_round_image_24)
			)
		}
		else {
			// Clearing the drawable keeps a recycled holder from showing a previous row's icon.
			binding.imgLink.isVisible = false
			binding.imgLink.setImageDrawable(null)
		}

		// The same gradient appears while the image loads and when loading fails.
		val options = RequestOptions()
			.placeholder(R.drawable.login_gradient_bg)
			.error(R.drawable.login_gradient_bg)
			.centerCrop()

		binding.imgHeader.bindThumbnailImage(item.imageUrl, options)

	}

	companion object {
		val DIFF_CALLBACK = object : DiffUtil.ItemCallback<InAppForm>() {
			override fun areItemsTheSame(oldItem: InAppForm, newItem: InAppForm): Boolean {
				// Same id means the same row, so it is rebound in place rather than removed and
				// re-added.
				return oldItem.id == newItem.id
			}

			override fun areContentsTheSame(oldItem: InAppForm, newItem: InAppForm): Boolean {
				// Uses equals, so any changed field triggers a rebind.
				return oldItem == newItem
			}

		}
	}
}

/*
 * Shows a list of verification documents as rows, each styled by its status and stage, and reports
 * taps on openable rows to the optional callback. getItemViewType sorts every row into openable
 * (1) or locked (0). A view holder fixes its arrow visibility and click handling for that type
 * once, when it is created. onBindViewHolder then sets the icon, colours and texts on each bind,
 * and the DiffUtil callback decides which rows change when a new list is submitted.
 */
package com.mellefen.ui.signup.document

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.ObDocListItemBinding
import com.mellefen.extension.getAppCompatDrawable
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.getCompatDrawable
import com.mellefen.extension.setOnSafeClickListener
import com.mellefen.model.user.verification.DocumentModel

class ObDocumentAdapter(
    val context: Context,
    val callback: ((DocumentModel) -> Unit)? = null,
) : ListAdapter<DocumentModel, ObDocumentAdapter.DocumentVH>(DIFF_CALLBACK) {

    /**
     * Position of the row that stays openable whatever its status, and -1 means no such row.
     * Setting it does not rebind rows by itself, so rows already on screen keep their old type
     * until the adapter is notified or a new list is submitted.
     */
    var pendingDocumentIndex = -1

    /**
     * The colours are read once, from the context passed in, and shared by every bind.
     */
    private val defaultColor: Int = context.getCompatColor(R.color.window_bg_color)
    private val defaultStatusColor: Int = context.getCompatColor(R.color.subtitle_2_text_color)
    private val activeColor = context.getCompatColor(R.color.active_color)
    private val progressColor = context.getCompatColor(R.color.progress_color)
    private val rejectedColor = context.getCompatColor(R.color.rejected_color)

    // 1 = item can be opened (pending, manually attempted or rejected), 0 = locked
    override fun getItemViewType(position: Int): Int {
        val doc = getItem(position)
        return if (pendingDocumentIndex == position
            || (doc.status.equals("verification_pending", true) && doc.isManualAttempt == true)
            || doc.status.equals("Rejected", true)
        )
            1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentVH {
        val view = ObDocListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder reports only a position, and the document is looked up with getItem at tap
        // time, so a tap reports whatever item sits at that position in the current list.
        return DocumentVH(view, viewType) {
            if (callback != null) callback.invoke(getItem(it))
        }
    }

    override fun onBindViewHolder(holder: DocumentVH, position: Int) = with(holder.itemView.context) {

        val doc = getItem(position)

        // Calls the same rule as the holder's creation, so the dimming below matches the holder's
        // clickability.
        val viewType = getItemViewType(position)

        holder.binding.textDocName.text = doc.name

        // Holders are recycled, so the alpha dimming a locked row may have left must be reset
        // before each bind.
        holder.binding.imgStatus.alpha = 1F
        holder.binding.textDocName.alpha = 1F
        holder.binding.textStatus.alpha = 1F

        // Statuses are compared ignoring case, and the branches are tried in this order. Any
        // status that is not active, pending or rejected, including null, falls to the final "get
        // started" style.
        if (doc.status.equals("active", true)) {

            holder.binding.imgStatus.apply {
                setImageDrawable(getAppCompatDrawable(R.drawable.ic_round_done_24))
                backgroundTintList = ColorStateList.valueOf(activeColor)
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(Color.WHITE))
            }

            holder.binding.textStatus.apply {
                // A stage of "Completed" shows the localized label in the active colour. Any other
                // stage shows as raw text in the progress colour, for example "Under review", and
                // a null stage shows "N/A".
                text = if (doc.stage.equals("Completed", true))
                    context.getString(R.string.label_completed)
                else
                    doc.stage ?: "N/A"
                setTextColor(if (doc.stage.equals("Completed", true)) activeColor else progressColor)
            }

            holder.binding.textStage.visibility = View.GONE

        } else if (doc.status.equals("verification_pending", true)) {

            holder.binding.imgStatus.apply {
                setImageDrawable(getCompatDrawable(R.drawable.ic_round_done_24))
                backgroundTintList = ColorStateList.valueOf(progressColor)
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(Color.WHITE))
            }

            holder.binding.textStatus.apply {
                text = getString(R.string.verification_pending)
                setTextColor(progressColor)
            }

            holder.binding.textStage.apply {
                // The stage line appears under a pending status only when there is stage text to
                // show.
                visibility = if (doc.stage.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = doc.stage
                setTextColor(defaultStatusColor)
            }

            // A manually attempted pending document shows an edit icon instead of the arrow,
            // matching its openable view type.
            holder.binding.imgArrow.setImageDrawable(getAppCompatDrawable(if (doc.isManualAttempt == true) R.drawable.ic_outline_edit_24 else R.drawable.ic_round_keyboard_arrow_right_24))

        } else if (doc.status.equals("Rejected", true)) {

            holder.binding.imgStatus.apply {
                setImageDrawable(getCompatDrawable(R.drawable.ic_round_error_24))
                backgroundTintList = ColorStateList.valueOf(rejectedColor)
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(Color.WHITE))
            }

            holder.binding.textStatus.apply {

                text = getString(R.string.rejected)
                setTextColor(rejectedColor)
            }

            holder.binding.textStage.apply {
                // The rejection message reuses the stage text view and is hidden when it is empty.
                visibility = if (doc.rejectionMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
                text = doc.rejectionMessage
                setTextColor(rejectedColor)
            }

            holder.binding.imgArrow.setImageDrawable(getAppCompatDrawable(R.drawable.ic_outline_edit_24))

        } else {

            // Only locked rows are dimmed to 30% opacity. A not-started row that is the pending
            // index keeps full opacity and stays tappable.
            if (viewType == 0) {
                holder.binding.imgStatus.alpha = 0.3F
                holder.binding.textDocName.alpha = 0.3F
                holder.binding.textStatus.alpha = 0.3F
            }

            holder.binding.imgArrow.setImageDrawable(getAppCompatDrawable(R.drawable.ic_round_keyboard_arrow_right_24))

            holder.binding.imgStatus.apply {
                setImageDrawable(getCompatDrawable(R.drawable.ic_round_photo_camera_24))
                backgroundTintList = ColorStateList.valueOf(defaultColor)
                ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(defaultStatusColor))
            }

            holder.binding.textStatus.apply {
                text = getString(R.string.get_start)
                setTextColor(defaultStatusColor)
            }

            holder.binding.textStage.visibility = View.GONE
        }
    }

    /**
     * The view type is captured at creation and RecyclerView reuses holders only within the same
     * type, so this setup never needs redoing in bind.
     */
    class DocumentVH(
        val binding: ObDocListItemBinding,
        val viewType: Int,
        val callback: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imgArrow.isVisible = viewType == 1
            binding.root.isClickable = viewType == 1

            if (viewType == 1) {
                binding.root.setOnSafeClickListener {
                    // Taps that come while the row has no adapter position, such as during
                    // removal, are dropped rather than passed on as NO_POSITION.
                    absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                        callback(it)
                    }
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }

    companion object {
        /**
         * Rows are matched by document name, so two documents with the same name count as one
         * item. A matched row is rebound only when DocumentModel's equals reports a change.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DocumentModel>() {
            override fun areItemsTheSame(oldItem: DocumentModel, newItem: DocumentModel) =
                oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: DocumentModel, newItem: DocumentModel) =
                oldItem == newItem
        }
    }
}

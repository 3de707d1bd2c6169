/*
 * Displays a list of FoVehicle items in a RecyclerView, using DiffUtil to match entries by id and
 * compare them with equality. Each ViewHolder sets its click listeners once, when it is created. A
 * click on the row, the options button or the edit button is sent through the adapter, which looks
 * up the item at the current position. It then calls the constructor callback with the clicked
 * view, the item and its position. Binding chooses which row views are visible, the status label
 * and its colour from the item's status string, compared without regard to case.
 */
package com.mellefen.ui.fleetowner.vehicles

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.FoVehicleListItemBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.model.user.fleetowner.FoVehicle
import java.util.Locale

class MyVehiclesAdapter(
    val context: Context,
    val callback: (View, FoVehicle, Int) -> Unit
) : ListAdapter<FoVehicle, MyVehiclesAdapter.ViewHolder>(DIFF_ITEM_CALL_BACK) {

    /**
     * The colours are resolved once, when the adapter is built, and reused on every bind, so the
     * context must be able to resolve resources at construction time.
     */
    private val defaultStatusColor = context.getCompatColor(R.color.subtitle_2_text_color)
    private val activeColor = context.getCompatColor(R.color.active_color)
    private val progressColor = context.getCompatColor(R.color.progress_color)
    private val rejectedColor = context.getCompatColor(R.color.rejected_color)

    companion object {
        // Rows count as the same item when their ids match, which lets DiffUtil treat an id that
        // moved as a move rather than a remove and an insert; any difference under FoVehicle's
        // equals then rebinds that row.
        val DIFF_ITEM_CALL_BACK = object : DiffUtil.ItemCallback<FoVehicle>() {
            override fun areItemsTheSame(oldItem: FoVehicle, newItem: FoVehicle): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FoVehicle, newItem: FoVehicle): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(
        val binding: FoVehicleListItemBinding,
        callback: (View, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The position is read when the click happens, not captured at creation, so a recycled
         * holder reports the row it shows now. NO_POSITION clicks are dropped, which happens while
         * the holder is being removed or before the layout settles. All three listeners share one
         * callback, so the receiver tells them apart by the View it is given.
         */
        init {
            binding.root.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    callback(it, position)
                }
            }

            binding.btnOptions.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    callback(it, position)
                }
            }

            binding.btnEditVehicle.setOnClickListener {
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    callback(it, position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FoVehicleListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // getItem runs inside the lambda at click time, so the callback gets whichever item is in
        // the current list at that position.
        return ViewHolder(binding) { v, position -> callback(v, getItem(position), position) }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.textVehicleNum.text = item.registrationCertificateNumber
        holder.binding.textVehicleModel.text = item.vehicleModel
        holder.binding.textVehicleClass.text = item.vehicleClass
        holder.binding.textStage.text = item.stage

        val status = item.status
        // The nullable String equals returns false for a null status, so a null status matches
        // none of these flags and falls through to the else branch.
        val isVerificationPending = status.equals("verification_pending", ignoreCase = true)
        val isRejected = item.status.equals("Rejected", ignoreCase = true)
        val isExpired = item.status.equals("Expired", ignoreCase = true)

        // For a pending vehicle, isManualAttempt must be exactly true; null counts as false. For
        // example, "VERIFICATION_PENDING" with isManualAttempt null hides the edit button, while
        // "rejected" shows it whatever that flag holds.
        holder.binding.btnEditVehicle.visibility = if ((isVerificationPending &&
                    item.isManualAttempt == true) || isRejected
        )
            View.VISIBLE
        else
            View.GONE

        // Every branch sets the visibility of textVehicleNum, textStage and textStatus, because
        // holders are recycled and a missed view would keep the previous row's state.
        when {
            item.status.equals("active", ignoreCase = true) -> {
                holder.binding.textVehicleNum.visibility = View.VISIBLE
                holder.binding.textStage.visibility = View.GONE
                holder.binding.textStatus.apply {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.label_completed)
                    setTextColor(activeColor)
                }
            }
            isVerificationPending -> {
                holder.binding.textVehicleNum.visibility = View.GONE
                holder.binding.textStage.text = item.stage
                holder.binding.textStage.isVisible = !item.stage.isNullOrEmpty()
                holder.binding.textStatus.apply {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.verification_pending)
                    setTextColor(progressColor)
                }
            }
            isRejected -> {
                holder.binding.textVehicleNum.visibility = View.GONE
                // Rejected rows reuse textStage for the rejection message, replacing the stage
                // text set above, and hide it when there is no message.
                holder.binding.textStage.text = item.rejectionMessage
                holder.binding.textStage.isVisible = !item.rejectionMessage.isNullOrEmpty()
                holder.binding.textStatus.apply {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.rejected)
                    setTextColor(rejectedColor)
                }
            }
            isExpired -> {
                holder.binding.textVehicleNum.visibility = View.VISIBLE
                holder.binding.textStage.text = item.rejectionMessage
                holder.binding.textStage.isVisible = !item.rejectionMessage.isNullOrEmpty()
                holder.binding.textStatus.apply {
                    visibility = View.VISIBLE
                    // Show the raw status with its first letter capitalised
                    text = item.status?.replaceFirstChar {
                        // This branch only runs on a match that ignores case, so "expired" is
                        // shown as "Expired" while "EXPIRED" stays unchanged.
                        if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                    }
                    setTextColor(rejectedColor)
                }
            }
            else -> {
                // This branch covers a null or unrecognised status. textStatus is hidden, but its
                // text and colour are still reset, so a later change to its visibility shows no
                // leftover label.
                holder.binding.textVehicleNum.visibility = View.VISIBLE
                holder.binding.textStage.visibility = View.GONE
                holder.binding.textStatus.apply {
                    visibility = View.GONE
                    text = context.getString(R.string.get_start)
                    setTextColor(defaultStatusColor)
                }
            }
        }
    }
}

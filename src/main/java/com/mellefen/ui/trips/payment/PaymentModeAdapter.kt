/*
 * Lists payment modes and keeps one selected by its mode string: a tap gives PaymentVH's position
 * to the adapter, which stores that item's mode, passes the item to callback and rebinds all rows,
 * so only the row whose mode matches ends up with its toggle checked.
 */
package com.mellefen.ui.trips.payment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mellefen.databinding.LayoutPaymentModeBinding
import com.mellefen.model.payment.PaymentMode

class PaymentModeAdapter(
    private val callback: (paymentModeSelected: PaymentMode) -> Unit
) : ListAdapter<PaymentMode, PaymentModeAdapter.PaymentVH>(DIFF_UTIL) {

    /**
     * Compared with each item's mode during binding; changing it from outside shows only after the
     * rows are rebound.
     */
    var selectedPaymentModeId: String = ""

    companion object {
        val DIFF_UTIL = object : DiffUtil.ItemCallback<PaymentMode>() {
            override fun areItemsTheSame(oldItem: PaymentMode, newItem: PaymentMode): Boolean {
                // Items are matched by mode alone, so two entries with the same mode count as one
                // item when diffing.
                return oldItem.mode == newItem.mode
            }

            override fun areContentsTheSame(oldItem: PaymentMode, newItem: PaymentMode) =
                oldItem == newItem
        }
    }

    class PaymentVH(
        val binding: LayoutPaymentModeBinding,
        callback: (adapterPosition: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                var pos: Int? = absoluteAdapterPosition
                // NO_POSITION means the holder is being removed or not yet laid out, and such taps
                // are dropped.
                if (pos == RecyclerView.NO_POSITION) pos = null
                pos?.let { callback(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentVH {
        val binding = LayoutPaymentModeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PaymentVH(binding) { index ->
            val toggleActiveModeID = getItem(index)
            selectedPaymentModeId = toggleActiveModeID.mode

            callback(toggleActiveModeID)
            // A full refresh is needed so the previously checked row is unchecked too; the
            // selection is not part of the items, so DiffUtil would not see it.
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: PaymentVH, position: Int) {
        val currentState = getItem(position)

        holder.binding.imgCash.setImageDrawable(currentState.icon)

        holder.binding.labelCash.setText(currentState.title)
        holder.binding.labelCashContent.setText(currentState.description)
        val isChecked = currentState.mode == selectedPaymentModeId
        holder.binding.toggleCash.isChecked = isChecked
    }
}

/*
 * Shows the scanned orders as rows of a list and sends taps on a row's delete icon or "view all"
 * chip back to the screen that owns the adapter. The adapter holds the current list. Each view
 * holder reports which position was clicked, and the adapter's own callback turns that position
 * into the matching order before passing it on. Each row shows the customer, the order tag, the
 * hub with its pincode and, until scanning is complete, how many packages are still left.
 */
package com.mellefen.ui.scan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mellefen.databinding.ScannedPkgListItemBinding
import com.mellefen.model.order.OrderDetailResponse

import java.util.Locale

class ScannedPkgAdapter(private val onItemClickListener: (OrderDetailResponse, View, Int) -> Unit) :
    RecyclerView.Adapter<ScannedPkgAdapter.ScannedPkgVH>() {

    /**
     * Holds the list handed to addItems by reference rather than a copy, so every row lookup reads
     * that same list.
     */
    private var orderDetails: MutableList<OrderDetailResponse> = mutableListOf()

    fun addItems(list: MutableList<OrderDetailResponse>) {
        orderDetails = list
        // Redraws every row, because no per-item change is worked out when the list is swapped.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScannedPkgVH {
        val binding = ScannedPkgListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder reports only a position, so the order is read from the current list at click
        // time; the caller gets the order, the tapped view (delete icon or chip) and that index,
        // and can tell the two buttons apart by the view.
        return ScannedPkgVH(binding) { _, view, id ->
            onItemClickListener(orderDetails[id], view, id)
        }
    }

    override fun onBindViewHolder(holder: ScannedPkgVH, position: Int) {
        holder.onBind(orderDetails[position])
    }

    override fun getItemCount(): Int {
        return orderDetails.size
    }

    class ScannedPkgVH(val binding: ScannedPkgListItemBinding, onViewClickListener: (ScannedPkgVH, View,
                                                                                     Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.imgDelete.setOnClickListener {
                // The position is NO_POSITION while the row is being removed or is not yet laid
                // out; such clicks are dropped so the list is never indexed with -1.
                val id = absoluteAdapterPosition
                if (id != RecyclerView.NO_POSITION) {
                    onViewClickListener(this, it, id)
                }
            }

            binding.chipViewAll.setOnClickListener {
                val id = absoluteAdapterPosition
                if (id != RecyclerView.NO_POSITION) {
                    onViewClickListener(this, it, id)
                }
            }
        }

        fun onBind(orderDetail: OrderDetailResponse) {
            binding.apply {
                textCustomerName.text = orderDetail.customer
                textOrderNum.text = orderDetail.getOrderTag()
                textAddress.text = String.format(Locale.ENGLISH, "%s - %s", orderDetail.hub, orderDetail.pincode)

                // A null package list counts as zero packages, which hides both the chip and the
                // "left" text.
                val parentCount = orderDetail.packages?.size ?: 0
                chipViewAll.visibility = if (parentCount > 0) View.VISIBLE else View.GONE

                //If order scanning complete the hide below code
                if (orderDetail.isScanCompleted()) {
                    textChildPackage.visibility = View.GONE
                } else {
                    textChildPackage.visibility = if (parentCount > 0) View.VISIBLE else View.GONE
                    // For example, 5 packages with 2 scanned gives remaining 3 and the text "3 out
                    // of 5 packages left."
                    val remaining = parentCount - orderDetail.scannedPackages!!.size

                    textChildPackage.text = String.format(
                        Locale.ENGLISH, "%d out of %d packages left.",
                        remaining, parentCount
                    )
                }
            }
        }
    }
}

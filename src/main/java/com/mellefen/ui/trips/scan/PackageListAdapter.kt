/*
 * Shows a list of order shipments for scanning, each row giving the reference and AWB numbers,
 * scan state and a package count. `ListAdapter` diffs submitted lists with `DIFF_CALLBACK`. Row
 * taps on "view all" go from the holder as a position, which the adapter turns back into the
 * current `OrderReference` before calling the outer listener.
 */
package com.mellefen.ui.trips.scan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.databinding.OrderShipmentListItemBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.model.trips.orders.OrderReference
import java.util.Locale

class PackageListAdapter(
    private val onItemClickListener: (OrderReference, View, Int) -> Unit
) : ListAdapter<OrderReference, PackageListAdapter.OrderShipmentVH>(DIFF_CALLBACK) {

    /**
     * The position is looked up when the tap happens, not when the holder is built, so a recycled
     * holder reports the item it currently shows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderShipmentVH {
        return OrderShipmentVH(
            OrderShipmentListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) { view, position ->
            getItem(position)?.let { onItemClickListener(it, view, position) }
        }
    }

    override fun onBindViewHolder(holder: OrderShipmentVH, position: Int) {
        getItem(position)?.let { holder.onBind(it) }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderReference>() {
            override fun areItemsTheSame(
                oldItem: OrderReference,
                newItem: OrderReference
            ): Boolean {
                // Rows are matched by AWB number, so two entries with the same AWB are treated as
                // the same row when lists are diffed.
                return oldItem.awbNumber == newItem.awbNumber
            }

            override fun areContentsTheSame(
                oldItem: OrderReference,
                newItem: OrderReference
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    class OrderShipmentVH(
        val binding: OrderShipmentListItemBinding,
        onViewClickListener: (View, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the last bound order so code holding the holder can read it; only `onBind` sets
         * it.
         */
        var orderDetail: OrderReference? = null
            private set

        init {
            // The hub name is hidden once at creation and never shown by this holder.
            binding.textHubName.visibility = View.GONE

            binding.chipViewAll.setOnClickListener { view ->
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?.let { onViewClickListener(view, it) }
            }
        }

        fun onBind(orderDetail: OrderReference) {
            this.orderDetail = orderDetail
            orderDetail.referenceNumber.also { refNumber ->
                binding.textRefNumber.apply {
                    visibility = if (refNumber.isNullOrEmpty()) View.GONE else View.VISIBLE
                    text = refNumber
                }
            }
            binding.textNumber.text = orderDetail.awbNumber
            val isScanCompleted = orderDetail.isScanCompleted
            binding.imgStatus.isSelected = isScanCompleted
            val packageCount = orderDetail.packages?.size ?: 0
            binding.chipViewAll.visibility = if (packageCount > 0) View.VISIBLE else View.GONE

            val defaultColor = binding.root.context.getCompatColor(com.mellefen.R.color.app_text_color)
            // The count text color is reset on every bind because the pending branch turns it to
            // the error color, and recycled rows would otherwise keep it.
            binding.textSkuCount.setTextColor(defaultColor)
            // Example: 5 packages with 2 scanned and not completed gives "3 out of 5 packages
            // left." in red. A completed order with no package list counts as 1 package, and a
            // completed order with packages shows the scanned count.
            when {
                isScanCompleted -> {
                    // `Locale.ENGLISH` keeps the digits in Western form whatever the device locale
                    // is.
                    binding.textSkuCount.text = String.format(
                        Locale.ENGLISH, "Total Package(s): %d",
                        if (packageCount > 0) orderDetail.scannedPackages.size else 1
                    )
                }
                packageCount > 0 -> {
                    binding.textSkuCount.text = String.format(
                        Locale.ENGLISH,
                        "%d out of %d packages left.",
                        packageCount - orderDetail.scannedPackages.size,
                        packageCount
                    )
                    binding.textSkuCount.setTextColor(binding.root.context.getCompatColor(com.mellefen.R.color.error_text_color))
                }
                else -> {
                    binding.textSkuCount.text = String.format(
                        Locale.ENGLISH,
                        "Total Package(s): %d",
                        orderDetail.scannedPackages.size
                    )
                }
            }
        }
    }
}

/*
 * Shows paged orders as list rows, each reporting how far its scanning has got. Paging data
 * reaches onBindViewHolder, which passes each loaded order to the holder's onBind and skips null
 * placeholders. A click on a row's view-all chip travels from the holder as a view and position.
 * The adapter then looks the order up again by that position before calling the caller's listener.
 * DIFF_CALLBACK lets paging keep rows by order id and rebind them only when the order changed.
 */
package com.mellefen.ui.bulkpickup.paging

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.OrderShipmentListItemBinding
import com.mellefen.extension.getCompatColor
import com.mellefen.model.order.OrderDetail
import java.util.Locale

class BpOrderPagingAdapter(
    private val onItemClickListener: (OrderDetail, itemView: View, pos: Int) -> Unit
) : PagingDataAdapter<OrderDetail, BpOrderPagingAdapter.OrderShipmentVH>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderDetail>() {
            override fun areItemsTheSame(
                oldItem: OrderDetail,
                newItem: OrderDetail
            ): Boolean {
                // Matching by id means an updated order with the same id is rebound in place
                // rather than removed and re-added.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: OrderDetail, newItem: OrderDetail): Boolean {
                // Any difference reported by OrderDetail's equals causes the row to be rebound.
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderShipmentVH {
        // The click lambda resolves the order when the click happens, so the listener gets the
        // item now at that position, and nothing is called for a null placeholder.
        return OrderShipmentVH(
            binding = OrderShipmentListItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        ) { view, index ->
            getItem(index)?.let { onItemClickListener(it, view, index) }
        }
    }

    override fun onBindViewHolder(holder: OrderShipmentVH, position: Int) {
        getItem(position)?.let { order -> holder.onBind(order) }
    }

    class OrderShipmentVH(
        val binding: OrderShipmentListItemBinding,
        onViewClickListener: (itemView: View, pos: Int) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {
        var orderDetail: OrderDetail? = null
            private set

        init {
            binding.chipViewAll.setOnClickListener {
                // A click that comes while the holder has no adapter position, such as during
                // removal, is dropped.
                bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { pos ->
                    onViewClickListener(it, pos)
                }
            }
        }

        fun onBind(orderDetail: OrderDetail) {
            this.orderDetail = orderDetail
            with(orderDetail) {
                binding.textRefNumber.isVisible = !TextUtils.isEmpty(referenceNumber)
                binding.textRefNumber.text = referenceNumber
                binding.textNumber.text = number
                binding.textHubName.text = deliveryHub
                binding.textHubName.isVisible = !deliveryHub.isNullOrEmpty()
                val scanCompleted = isOrderScanCompleted()
                binding.imgStatus.isSelected = scanCompleted
                binding.textSkuCount.isVisible = !ignoreOrderLines
                // A null package list counts as zero, which selects the item and SKU texts below.
                val totalPackageCount = packages?.size?:0
                binding.chipViewAll.isVisible = totalPackageCount > 0
                // The colour is reset on every bind because holders are recycled, so a row that
                // showed the error colour does not keep it.
                val goodColor = binding.root.context.getCompatColor(R.color.app_text_color)
                binding.textSkuCount.setTextColor(goodColor)
                if (scanCompleted) {
                    binding.textSkuCount.text = if(totalPackageCount > 0) {
                        // This shows the scanned count, so 3 scanned packages gives "Total
                        // Package(s): 3".
                        String.format(Locale.ENGLISH, "Total Package(s): %d", scannedPackages!!.size)
                    } else {
                        String.format(
                            Locale.ENGLISH, "Total Item(s): %d", orderLineCount
                        )
                    }
                } else {
                    if(totalPackageCount > 0) {
                        // For example, 5 packages with 2 scanned gives "3 out of 5 packages left."
                        // in the error colour.
                        val remainPackageCount = totalPackageCount - scannedPackages!!.size
                        binding.textSkuCount.text = String.format(
                            Locale.ENGLISH, "%d out of %d packages left.",
                            remainPackageCount, totalPackageCount
                        )
                        val badColor = binding.root.context.getCompatColor(R.color.error_text_color)
                        binding.textSkuCount.setTextColor(badColor)
                    }else {
                        // An order without packages shows scanned SKUs over order lines, such as
                        // "SKU Count: 4/7", in the normal colour.
                        binding.textSkuCount.text = String.format(
                            Locale.ENGLISH, "SKU Count: %d/%d",
                            scannedSkuCount, orderLineCount
                        )
                    }
                }
            }
        }
    }
}

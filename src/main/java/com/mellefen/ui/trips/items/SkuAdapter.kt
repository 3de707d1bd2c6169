/*
 * Shows a list of order lines, each with its name, a quantity line built from styled spans, an
 * optional return button and an optional charge total, and passes return-button taps back to the
 * caller as the clicked item. The adapter owns the list and the two colours; each view holder only
 * reports its current position, which the adapter turns into an item when the tap happens. Callers
 * replace the data through addItems.
 */
package com.mellefen.ui.trips.items

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.databinding.SkuListItemBinding
import com.mellefen.extension.getAttributeColor
import com.mellefen.extension.getCompatColor
import com.mellefen.model.trips.orders.SkuModel

/**
 * canModifyItem and showCharges are fixed for the adapter's lifetime and apply to every row alike.
 */
class SkuAdapter(
    context: Context,
    private val canModifyItem: Boolean = false,
    private val showCharges: Boolean = false,
    val infoCallback: (RecyclerView.ViewHolder, View, SkuModel) -> Unit
) :
    RecyclerView.Adapter<SkuAdapter.SkuVH>() {

    /**
     * addItems replaces this reference rather than copying into it, so later changes to the
     * caller's list also show up here.
     */
    var list: MutableList<SkuModel> = mutableListOf<SkuModel>()

    private var primaryColor = context.getAttributeColor(com.razorpay.R.attr.colorPrimary)
    private var removedColor = context.getCompatColor(R.color.status_red_bg)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkuVH {
        val binding = SkuListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The item is looked up only when the tap happens, so the callback gets whatever item sits
        // at that position after any reorder, not the item bound earlier.
        return SkuVH(binding) { vh, v, pos ->
            infoCallback(vh, v, list[pos])
        }
    }

    override fun onBindViewHolder(holder: SkuVH, position: Int) {
        val item = list[position]
        holder.binding.apply {
            textName.text = item.sku
            btnReturn.visibility = if (canModifyItem) View.VISIBLE else View.GONE
            textPrice.visibility = if (showCharges) View.VISIBLE else View.GONE

            val actual = item.getActualQuantity()
            val removed = item.getFinalRemovedQuantity()

            // The quantity text grows in up to three parts. For example, actual 5, removed 2 and
            // unit BOX gives "5 (-2) (BOX)", with the "(-2)" in bold removed colour and the "
            // (BOX)" in bold primary colour.
            val qtyValue = SpannableStringBuilder(actual.toString())
            val unit = item.trackingLevel ?: ""

            // A count of zero or less adds nothing, so rows with nothing removed show only the
            // actual count.
            if (removed > 0) {
                val delQuantity = SpannableString("(-$removed)")
                delQuantity.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    delQuantity.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                delQuantity.setSpan(
                    ForegroundColorSpan((removedColor)),
                    0,
                    delQuantity.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                qtyValue.append(" ").append(delQuantity)
            }

            // A null trackingLevel becomes an empty string above, so it is skipped here too.
            if (unit.isNotEmpty()) {
                val unitText = SpannableString(" ($unit)")
                unitText.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    unitText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                unitText.setSpan(
                    ForegroundColorSpan(primaryColor),
                    0,
                    unitText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                qtyValue.append(unitText)
            }

            // SPANNABLE routes the text through the holder's Spannable.Factory, which keeps this
            // builder as it is instead of copying it.
            textQuantity.setText(qtyValue, TextView.BufferType.SPANNABLE)

            // The total uses the actual quantity, not the removed count, and is computed even when
            // the price view is hidden.
            textPrice.text = (actual * item.eachItemPrice).toString()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun addItems(list: MutableList<SkuModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    class SkuVH(
        val binding: SkuListItemBinding,
        callback: (RecyclerView.ViewHolder, View, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.btnReturn.setOnClickListener {
                // Positions can be NO_POSITION while the holder is being removed or before layout
                // catches up; such taps are dropped.
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { pos ->
                    callback(this, it, pos)
                }
            }
            // Reuse the already spanned text instead of copying it
            binding.textQuantity.setSpannableFactory(object : Spannable.Factory() {
                // Only works because onBindViewHolder always passes a SpannableStringBuilder with
                // BufferType.SPANNABLE.
                override fun newSpannable(source: CharSequence): Spannable {
                    return source as Spannable
                }
            })
        }
    }
}

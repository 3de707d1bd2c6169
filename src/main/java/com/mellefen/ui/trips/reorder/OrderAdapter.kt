/*
 * Shows a trip's StopDetail items as one of three row kinds: a trip row when the item has no order
 * model, a hub-stop row for hub or hub-return stops, and a stop row otherwise. updateList keeps a
 * full copy in unFilteredList. The lazily built CustomFilter searches that copy by address or
 * reference number and shows its matches through submitList. Every holder gets the same click
 * handler, which opens dialogs or copies to the clipboard itself and passes other clicks to the
 * optional itemCallback. moveToTop rebuilds the order from the unfiltered copy and submits it
 * again.
 */
package com.mellefen.ui.trips.reorder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.custom.CustomFilter
import com.mellefen.databinding.StopOrderListItemV2Binding
import com.mellefen.databinding.TripOrderListItemV2Binding
import com.mellefen.extension.copyToClipboard
import com.mellefen.extension.showAlertDialog
import com.mellefen.extension.showToast
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.stops.StopDetail
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

/**
 * Filterable adapter showing trip, stop and hub-stop order items.
 */
class OrderAdapter(
    context: Context,
    private val tripDetail: TripDetail,
    private val itemCallback: ((RecyclerView.ViewHolder, View, StopDetail,Int) -> Unit)? = null
) : ListAdapter<StopDetail, RecyclerView.ViewHolder>(DIFF_UTIL), Filterable {

    private var customFilter: CustomFilter<StopDetail>? = null
    /**
     * Holds the last list given to updateList. Filtering and moveToTop read from it, while the
     * displayed list can be a filtered subset.
     */
    private val unFilteredList: MutableList<StopDetail> = mutableListOf()

    companion object {
        const val STOP_ORDER_TYPE = 2
        const val TRIP_ORDER_TYPE = 1
        const val HUB_STOP_ORDER_TYPE = 3

        val DIFF_UTIL: DiffUtil.ItemCallback<StopDetail> = object : DiffUtil.ItemCallback<StopDetail>() {
            // Items are matched by stop id, so a changed StopDetail with the same id is treated as
            // an update rather than a removal plus an insertion.
            override fun areItemsTheSame(oldItem: StopDetail, newItem: StopDetail): Boolean = oldItem.stopModel.id == newItem.stopModel.id

            override fun areContentsTheSame(
                oldItem: StopDetail,
                newItem: StopDetail
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * getItem reads the currently displayed list, which may be filtered, so position refers to the
     * visible row.
     */
    private val itemClickCallback: (RecyclerView.ViewHolder, View, Int) -> Unit = { vh: RecyclerView.ViewHolder, v: View, position: Int ->
        val stopDetail = getItem(position)
        when (v.id) {

            R.id.img_instructions -> {
                stopDetail.orderModel?.deliveryInstructions?.let {
                    context.showAlertDialog(R.string.label_delivery_instruction, it)
                }
            }

            R.id.chip_hub_orders -> {
                // A null or empty hub order list shows no dialog. The title counts the entries, so
                // three entries give "Total Packages (3)", and the entries are listed without a
                // click listener.
                stopDetail.stopModel.hubOrderList?.takeIf { it.isNotEmpty() }?.let {
                    MaterialAlertDialogBuilder(context)
                        .setTitle("Total Packages (${it.size})")
                        .setItems(it.toTypedArray(), null).create().show()
                }
            }

            R.id.btnCaptureAssets -> {
                itemCallback?.invoke(vh, v, stopDetail,position)
            }

            R.id.btnVerifyItems -> {
                // For hub stops this button only shows the package list here. For all other stops
                // the click goes to itemCallback.
                if(stopDetail.stopModel.hubOrHubReturnStop){
                    stopDetail.stopModel.hubOrderList?.takeIf { it.isNotEmpty() }?.let {
                        MaterialAlertDialogBuilder(context,R.style.ThemeOverlay_App_MaterialAlertDialog)
                            .setTitle("Total Packages (${it.size})")
                            .setItems(it.toTypedArray(), null).create().show()
                    }
                }else{
                    itemCallback?.invoke(vh, v, stopDetail,position)
                }
            }

            R.id.layout_reference -> {
                // The reference number may be null. The callback's flag decides between the
                // success toast and the error toast.
                context.copyToClipboard(
                    stopDetail.orderModel?.referenceNumber
                ) { isSuccess: Boolean ->
                    val stringId = if (isSuccess) R.string.reference_copied else R.string.copy_error
                    context.showToast(context.getString(stringId))
                }
            }

            else -> {
                // Any view id not handled above is passed on, so new clickable views in the
                // holders reach itemCallback without changes here.
                itemCallback?.invoke(vh, v, stopDetail,position)
            }

        }
    }

    /**
     * Refills the same MutableList in place instead of replacing it. The cached filter holds this
     * exact object, so it always searches the latest data.
     */
    fun updateList(list: List<StopDetail>){
        unFilteredList.apply {
            clear()
            addAll(list)
        }
        submitList(list)
    }

    override fun getFilter(): Filter {
        if (customFilter == null) {
            // Address and reference number are lowercased with the English locale before the
            // contains check, and a null field counts as no match. For example, the query "12"
            // matches the reference "AB123".
            val searchPredicate: (StopDetail, String) -> Boolean = { item, query ->
                val stopModel = item.stopModel
                val mPredicateAddress = stopModel.shippingAddress?.formattedAddress?.lowercase(Locale.ENGLISH)?.contains(query) ?: false

                val orderModel = item.orderModel
                val mPredicateAWB = orderModel?.referenceNumber?.lowercase(Locale.ENGLISH)?.contains(query) ?: false

                mPredicateAddress || mPredicateAWB
            }
            // The filter is built once and cached. Its results go to submitList, which replaces
            // the displayed list but leaves unFilteredList unchanged.
            customFilter = CustomFilter<StopDetail>(
                unFilteredList = unFilteredList,
                filter = searchPredicate,
                publishResults = this::submitList
            )
        }
        return customFilter as Filter
    }

    override fun getItemViewType(position: Int): Int {
        val stopDetail = getItem(position)
        return when {
            // The order check runs first, so a hub stop with no order model still shows as a trip
            // row.
            stopDetail.orderModel == null -> TRIP_ORDER_TYPE
            stopDetail.stopModel.hubOrHubReturnStop -> HUB_STOP_ORDER_TYPE
            else -> STOP_ORDER_TYPE
        }
    }

    /**
     * Stop rows and hub-stop rows use the same layout binding but different holders. Any other
     * view type falls back to the trip row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            STOP_ORDER_TYPE -> {
                StopOrderVH(
                    StopOrderListItemV2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    tripDetail,
                    itemClickCallback
                )
            }
            HUB_STOP_ORDER_TYPE -> {
                HubStopVH(
                    StopOrderListItemV2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    tripDetail,
                    itemClickCallback
                )
            }
            else -> {
                TripOrderVH(
                    TripOrderListItemV2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    tripDetail,
                    itemClickCallback
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val stopDetail = getItem(position)!!
        // A holder of any other class is left unbound.
        when (holder) {
            is StopOrderVH -> {
                holder.onBindView(stopDetail)
            }
            is HubStopVH -> {
                holder.onBindView(stopDetail)
            }
            is TripOrderVH -> holder.onBindView(stopDetail)
        }
    }

    /**
     * Copies unFilteredList, removes the first element equal to stopDetail and inserts it at index
     * 0. For example, [A,B,C] with moveToTop(C,2) submits [C,A,B] and rebinds row 2.
     * unFilteredList itself keeps its previous order. With one item or none, only row 0 is
     * rebound.
     */
    fun moveToTop(stopDetail: StopDetail,pos:Int) {
        try {
            if(unFilteredList.size > 1){
                val list = unFilteredList.toMutableList()
                list.remove(stopDetail)
                list.add(0,stopDetail)
                submitList(list)
                notifyItemChanged(pos)
            }else{
                notifyItemChanged(0)
            }

        } catch (e: Exception) {
            // Any exception from the reorder is printed and swallowed, so the caller never sees
            // it.
            e.printStackTrace()
        }

    }
}

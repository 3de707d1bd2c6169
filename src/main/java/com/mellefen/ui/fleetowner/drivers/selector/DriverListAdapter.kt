/*
 * Shows fleet-owner drivers in a RecyclerView list with photo, name, a coloured status label and a
 * summary of the first vehicle, and filters them by name or phone. addItems keeps the full list,
 * drops any cached filter and submits the list for display. getFilter builds a CustomFilter over
 * that kept list on demand and submits its results, so the shown list can shrink while the full
 * copy stays intact. Row clicks go from the ViewHolder, as a position, back to callback together
 * with the driver at that position.
 */
package com.mellefen.ui.fleetowner.drivers.selector

import android.content.Context
import android.graphics.Color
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
import com.mellefen.custom.applyTransparentBackgroundColor
import com.mellefen.databinding.DriversListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.getCompatColor
import com.mellefen.model.user.fleetowner.FoDriver
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.color.MaterialColors
import java.util.Locale

class DriverListAdapter(
    context: Context,
    val callback: (View, FoDriver, Int) -> Unit
) : ListAdapter<FoDriver, DriverListAdapter.ViewHolder>(DIFF_ITEM_CALL_BACK),
    Filterable {
    /**
     * Cached filter; it captures the list it was built with, so it must be rebuilt whenever that
     * list changes.
     */
    private var mFilter: CustomFilter<FoDriver>? = null
    private val activeColor = context.getCompatColor(R.color.active_color)
    private val inActiveColor =
        MaterialColors.getColor(context, com.razorpay.R.attr.colorError, Color.RED)

    private val onBoardingColor = context.getCompatColor(R.color.in_progress_color)
    private val defaultColor = context.getCompatColor(R.color.app_text_color)

    /**
     * Full list that the filter searches, so clearing a query can restore every driver even after
     * submitList has shown only a subset.
     */
    private var unFilteredList: List<FoDriver> = mutableListOf()

    companion object {
        // Rows match by id, and a row is rebound only when equals reports a change in its content.
        val DIFF_ITEM_CALL_BACK = object : DiffUtil.ItemCallback<FoDriver>() {
            override fun areItemsTheSame(
                oldItem: FoDriver,
                newItem: FoDriver
            ): Boolean = oldItem.id == newItem.id


            override fun areContentsTheSame(
                oldItem: FoDriver,
                newItem: FoDriver
            ): Boolean =
                oldItem == newItem
        }
    }

    fun addItems(mutableList: List<FoDriver>) {
        this.unFilteredList = mutableList
        // Without this reset, getFilter would return the old filter, which still searches the
        // previous list.
        this.mFilter = null
        this.submitList(mutableList)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder = ViewHolder(
        DriversListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) { view, position ->
        callback(view, getItem(position), position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val driver = getItem(position) ?: return

        holder.binding.imgDriver.bindThumbnailImage(
            driver.photo,
            RequestOptions().centerCrop()
                .placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
        )

        holder.binding.textTitle.text = driver.name

        // Upper-cases only the first character, so "active" becomes "Active"; a null status shows
        // "N/A".
        val statusString =
            driver.status?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        holder.binding.textStatus.text = statusString ?: "N/A"

        val context = holder.binding.root.context
        // Only the first vehicle is shown; no vehicles and a null list both give "No Vehicle".
        val vehicle = driver.vehicles?.firstOrNull()

        val registrationCertificateNo = vehicle?.registrationCertificateNumber
        val vehicleClass = vehicle?.vehicleClass ?: "N/A"
        val vehicleModel = vehicle?.vehicleModel ?: "N/A"

        val vehicleSubString = String.format("%s | %s", vehicleClass, vehicleModel)
        holder.binding.textVehicleNum.apply {
            // For example, class "LMV" and model "Swift" give "<RC number> - LMV | Swift", with
            // missing class or model shown as "N/A".
            text = vehicle?.let { "$registrationCertificateNo - $vehicleSubString" } ?: "No Vehicle"
            setTextColor(
                context.getCompatColor(
                    vehicle?.let { R.color.subtitle_2_text_color } ?: R.color.error_text_color
                )
            )
        }

        when {
            "active".equals(statusString, true) ->
                holder.binding.textStatus.applyTransparentBackgroundColor(activeColor)

            "inactive".equals(statusString, true) ->
                holder.binding.textStatus.applyTransparentBackgroundColor(inActiveColor)

            "onboarding".equals(statusString, true) ->
                holder.binding.textStatus.applyTransparentBackgroundColor(onBoardingColor)

            else ->
                holder.binding.textStatus.applyTransparentBackgroundColor(defaultColor)
        }
    }

    override fun getFilter(): Filter {
        if (mFilter == null) {
            // A driver matches when its lowercased name or phone contains the query text as passed
            // in; a null name or phone never matches.
            mFilter = CustomFilter<FoDriver>(unFilteredList, { filterable, lowerCase ->
                (filterable.name?.lowercase(Locale.ENGLISH)?.contains(lowerCase) == true ||
                        filterable.phoneNumber?.lowercase(Locale.ENGLISH)
                            ?.contains(lowerCase) == true)

            }) {
                submitList(it)
            }
        }

        // Never null here, because the block above assigns it whenever it is missing.
        return mFilter!!
    }

    inner class ViewHolder(
        val binding: DriversListItemBinding,
        callback: (View, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // Clicks that land while the row has no adapter position, such as during a layout
                // change, are ignored.
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { position ->
                    callback(it, position)
                }
            }
        }
    }
}

/*
 * Renders driver trip rows in a RecyclerView and diffs submitted lists first by id, then by full
 * equality. Status colors are resolved once from the context at construction. Clicks on the row or
 * on its options button go to the holder, which checks the current position. The adapter then
 * looks up that item and forwards the view, item and position to the constructor callback. Binding
 * fills each text field, substituting "N/A" for missing values, and tints the status label
 * according to the driver status.
 */
package com.mellefen.ui.fleetowner.trips

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.custom.applyTransparentBackgroundColor
import com.mellefen.databinding.FoTripListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.getCompatColor
import com.mellefen.model.user.fleetowner.DriverTripModel
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.color.MaterialColors
import java.util.Locale
import kotlin.text.titlecase

class TripListAdapter(
    context: Context,
    val callback: (View, DriverTripModel, Int) -> Unit
) :
    ListAdapter<DriverTripModel, TripListAdapter.ViewHolder>(DIFF_ITEM_CALL_BACK) {

    /**
     * Resolved once here, so every bind reuses these stored values instead of reading resources
     * again.
     */
    private val activeColor = context.getCompatColor(R.color.active_color)
    /**
     * Reads the theme's colorError attribute and falls back to Color.RED when the theme does not
     * resolve it.
     */
    private val inActiveColor = MaterialColors.getColor(
        context, com.razorpay.R.attr.colorError, Color.RED
    )
    private val onBoardingColor = context.getCompatColor(R.color.in_progress_color)
    private val defaultColor = context.getCompatColor(R.color.app_text_color)

    companion object {
        val DIFF_ITEM_CALL_BACK = object : DiffUtil.ItemCallback<DriverTripModel>() {
            override fun areItemsTheSame(
                oldItem: DriverTripModel,
                newItem: DriverTripModel
            ): Boolean {
                // Matching rows by id lets DiffUtil update a changed trip in place rather than
                // removing it and inserting a new row.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: DriverTripModel,
                newItem: DriverTripModel
            ): Boolean {
                // Relies on the model's equals; any difference reported here makes DiffUtil rebind
                // that row.
                return oldItem == newItem
            }
        }
    }

    /**
     * The row and the options button share one callback, so the receiver tells them apart by the
     * view it is given.
     */
    inner class ViewHolder(val binding: FoTripListItemBinding, callback: (View, Int) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is NO_POSITION while an item is being removed or not yet laid out, and
            // clicks in that state are dropped.
            itemView.setOnClickListener { view ->
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    callback(view, it)
                }
            }

            binding.btnOptions.setOnClickListener { view ->
                absoluteAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    callback(view, it)
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The item is looked up by the position current at click time, so the callback gets the
        // list's present item rather than the one first bound.
        return ViewHolder(
            FoTripListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        ) { view, position ->
            callback(view, getItem(position), position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { driverTripModel ->
            holder.binding.textCustomerName.text =
                driverTripModel.customers?.firstOrNull()?.name ?: "N/A"
            holder.binding.textTripNumber.text = driverTripModel.tripNumber
            holder.binding.textScheduledAt.text = driverTripModel.scheduledAt

            holder.binding.textAddress.text = driverTripModel.hubAddress?.formattedAddress
            // Hidden when the address is null or empty, so a blank line takes no space in the row.
            holder.binding.textAddress.visibility =
                if (driverTripModel.hubAddress?.formattedAddress.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            holder.binding.textAssignedTo.text = driverTripModel.driver?.name ?: "N/A"
            // The avatar drawable serves as both placeholder and error image.
            holder.binding.imgDriver.bindThumbnailImage(
                driverTripModel.driver?.photo,
                RequestOptions().centerCrop()
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
            )

            with(driverTripModel.driver?.vehicles?.firstOrNull()) {
                // For a first vehicle with number "AB12", class "C1" and model "M2", the text
                // becomes "AB12 - C1 | M2"; with no vehicle it becomes "N/A - N/A | N/A".
                holder.binding.textVehicleNum.text =
                    String.format(
                        "%s - %s",
                        this?.registrationCertificateNumber ?: "N/A",
                        String.format(
                            "%s | %s",
                            this?.vehicleClass ?: "N/A",
                            this?.vehicleModel ?: "N/A"
                        )
                    )
            }

            // Only the first character is changed, so "active" becomes "Active"; a null driver or
            // status yields "N/A".
            val status = driverTripModel.driver?.status?.replaceFirstChar { firstCh ->
                if (firstCh.isLowerCase()) firstCh.titlecase(Locale.getDefault()) else {
                    firstCh.toString()
                }
            } ?: "N/A"

            holder.binding.textStatus.text = status
            // The comparisons ignore case, so the capitalized text still matches. "N/A" and any
            // unknown status fall through to defaultColor. Every branch sets a color because a
            // recycled holder would otherwise keep the previous row's tint.
            when {
                status.equals("active", true) -> {
                    holder.binding.textStatus.applyTransparentBackgroundColor(activeColor)
                }

                status.equals("inactive", true) -> {
                    holder.binding.textStatus.applyTransparentBackgroundColor(inActiveColor)
                }

                status.equals("onboarding", true) -> {
                    holder.binding.textStatus.applyTransparentBackgroundColor(onBoardingColor)
                }

                else -> {
                    holder.binding.textStatus.applyTransparentBackgroundColor(defaultColor)
                }
            }
        }
    }
}

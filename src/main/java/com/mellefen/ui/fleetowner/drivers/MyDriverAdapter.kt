/*
 * Shows fleet-owner drivers in a RecyclerView, matching rows by driver id and rebinding when
 * driver equality fails. Each row shows photo, name, phone, city, a capitalized status on a tinted
 * badge, and the first vehicle's registration and class/model. Taps on the dial button, the
 * options button or the whole row all go through one holder lambda. It looks up the driver at the
 * current position and passes driver, clicked view and position to the constructor callback, so
 * callers tell actions apart by the view.
 */
package com.mellefen.ui.fleetowner.drivers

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
import com.mellefen.databinding.FoDriverListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.getCompatColor
import com.mellefen.model.user.fleetowner.FoDriver
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.color.MaterialColors
import java.util.Locale

/**
 * Adapter class for showing all the drivers.
 */
class MyDriverAdapter(
    context: Context,
    val callback: (FoDriver, View, Int) -> Unit
) : ListAdapter<FoDriver, MyDriverAdapter.ViewHolder>(DIFF_ITEM_CALL_BACK) {

    /**
     * Badge colors are resolved once from the constructor context and reused on every bind.
     */
    private val activeColor = context.getCompatColor(R.color.active_color)
    /**
     * Takes the theme's colorError attribute, falling back to plain red if the theme does not
     * define it.
     */
    private val inActiveColor = MaterialColors.getColor(context, com.razorpay.R.attr.colorError, Color.RED)
    private val onBoardingColor = context.getCompatColor(R.color.in_progress_color)
    private val defaultColor = context.getCompatColor(R.color.app_text_color)

    companion object {
        val DIFF_ITEM_CALL_BACK = object : DiffUtil.ItemCallback<FoDriver>() {
            override fun areItemsTheSame(oldItem: FoDriver, newItem: FoDriver): Boolean {
                // Equal ids mean the same row, so DiffUtil can treat a change as an update or move
                // rather than remove plus insert.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FoDriver, newItem: FoDriver): Boolean {
                // Relies on FoDriver equality, so a difference in any compared field triggers a
                // rebind.
                return oldItem == newItem
            }
        }
    }

    inner class ViewHolder(
        val binding: FoDriverListItemBinding,
        callback: (View, Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // absoluteAdapterPosition is -1 while the holder is detached or pending removal; the
            // click is then dropped instead of calling getItem with an invalid index.
            binding.btnDial.setOnClickListener { callback(it, absoluteAdapterPosition.takeIf { it != -1 } ?: return@setOnClickListener) }

            binding.btnOptions.setOnClickListener { callback(it, absoluteAdapterPosition.takeIf { it != -1 } ?: return@setOnClickListener) }

            itemView.setOnClickListener { callback(it, absoluteAdapterPosition.takeIf { it != -1 } ?: return@setOnClickListener) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FoDriverListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
            // The driver is looked up at click time, so it matches the current list rather than
            // the one seen at bind time.
            ViewHolder(it) { view, position ->
                getItem(position).let { driver ->
                    callback(driver, view, position)
                }
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.imgDriver.bindThumbnailImage(
            item.photo,
            RequestOptions().centerCrop().placeholder(R.drawable.ic_avatar)
                .error(R.drawable.ic_avatar)
        )

        holder.binding.textDriver.text = item.name
        holder.binding.textMobileNumber.text = item.phoneNumber
        holder.binding.textCity.text = item.operatingCity
        // Only the first character is title-cased, so "active" becomes "Active".
        val status = item.status?.let {
            it.replaceFirstChar { char ->
                if (char.isLowerCase())
                    char.titlecase(Locale.getDefault())
                else
                    char.toString()
            }
        }
        // A null status shows "N/A" and later falls to the default badge color, because the status
        // comparisons below ignore case.
        holder.binding.textStatus.text = status ?: "N/A"

        val context = holder.binding.root.context
        // Only the first vehicle is shown; a null or empty list counts as no vehicle.
        val selectedVehicle = item.vehicles?.firstOrNull()

        val regCertNum = selectedVehicle?.registrationCertificateNumber

        with(holder.binding.textVehicleNum) {
            text = if (selectedVehicle == null) "No Vehicle" else regCertNum
            setTextColor(
                context.getCompatColor(
                    when {
                        selectedVehicle == null -> R.color.error_text_color
                        else -> R.color.subtitle_2_text_color
                    }
                )
            )
        }

        val vehicleClass = selectedVehicle?.vehicleClass
        val model = selectedVehicle?.vehicleModel
        holder.binding.textVehicleModel.run {
            // Class "Sedan" with model "X" gives "Sedan | X", and an empty model shows the class
            // alone. The line is hidden whenever the class is null or empty, even if a model
            // exists.
            text = if (model.isNullOrEmpty()) vehicleClass else String.format("%s | %s", vehicleClass, model)
            visibility = if (vehicleClass.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        when {
            "active".equals(status, ignoreCase = true) ->
                holder.binding.textStatus.applyTransparentBackgroundColor(activeColor)
            "inactive".equals(status, ignoreCase = true) ->
                holder.binding.textStatus.applyTransparentBackgroundColor(inActiveColor)
            "onboarding".equals(status, ignoreCase = true) ->
                holder.binding.textStatus.applyTransparentBackgroundColor(onBoardingColor)
            else -> holder.binding.textStatus.applyTransparentBackgroundColor(defaultColor)
        }
    }
}

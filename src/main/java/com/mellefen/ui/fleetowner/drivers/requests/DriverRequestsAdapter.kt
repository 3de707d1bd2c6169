/*
 * Shows a list of driver requests (FoDriverMapping) in a RecyclerView. Each row shows the driver's
 * photo, contact details, first vehicle and a colour-coded status. The ListAdapter compares
 * submitted lists with DIFF_UTIL_CALLBACK. onCreateViewHolder gives each holder a position-based
 * callback, which turns the clicked position back into its FoDriverMapping through getItem before
 * calling itemCallback. The accept and reject buttons share that one callback, so the receiver
 * tells them apart by the View passed in.
 */
package com.mellefen.ui.fleetowner.drivers.requests

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mellefen.R
import com.mellefen.custom.applyTransparentBackgroundColor
import com.mellefen.databinding.DriverRequestListItemBinding
import com.mellefen.extension.bindThumbnailImage
import com.mellefen.extension.getCompatColor
import com.mellefen.model.user.fleetowner.FoDriverMapping
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.color.MaterialColors
import java.util.Locale

class DriverRequestsAdapter(
    private val itemCallback: (v: View, postion: FoDriverMapping) -> Unit
) :
    ListAdapter<FoDriverMapping, DriverRequestsAdapter.RequestVH>(DIFF_UTIL_CALLBACK) {

    companion object {
        val DIFF_UTIL_CALLBACK = object : DiffUtil.ItemCallback<FoDriverMapping>() {
            override fun areItemsTheSame(
                oldItem: FoDriverMapping,
                newItem: FoDriverMapping
            ): Boolean {
                // Items are matched by id, so a mapping whose other fields changed is treated as
                // an update of the same row, not a removal and an insertion.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: FoDriverMapping,
                newItem: FoDriverMapping
            ): Boolean {
                // Uses FoDriverMapping's equals to decide whether a matched row must be rebound.
                return oldItem == newItem
            }
        }
    }

    inner class RequestVH(
        private val binding: DriverRequestListItemBinding,
        callback: (v: View, position: Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The colours are resolved once per holder, so binding a row does no resource or theme
         * lookups.
         */
        private val activeColor = binding.root.context.getCompatColor(R.color.active_color)
        /**
         * Falls back to Color.RED when the theme gives no colorError.
         */
        private val inActiveColor = MaterialColors
            .getColor(binding.root.context, com.google.android.material.R.attr.colorError, Color.RED)
        private val onBoardingColor = binding.root.context.getCompatColor(R.color.in_progress_color)
        private val defaultColor = binding.root.context.getCompatColor(R.color.app_text_color)

        init {
            binding.btnAccept.setOnClickListener { v: View ->
                val position = absoluteAdapterPosition
                // absoluteAdapterPosition is NO_POSITION while the holder has no valid adapter
                // position, and this check drops such clicks instead of passing -1 to getItem.
                if (position != RecyclerView.NO_POSITION) {
                    callback.invoke(v, position)
                }
            }
            binding.btnReject.setOnClickListener { v: View ->
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    callback.invoke(v, position)
                }
            }
        }

        /**
         * Requires request.driver to be non-null, since the driver!! below throws a
         * NullPointerException otherwise.
         */
        fun onBindData(request: FoDriverMapping) {
            val driver = request.driver

            // image
            binding.imgDriver.bindThumbnailImage(
                driver!!.photo,
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.ic_avatar)
                    .error(R.drawable.ic_avatar)
            )

            // driver name
            binding.textDriver.text = driver.name

            // driver phone number
            binding.textMobileNumber.text = driver.phoneNumber

            // driver operating city
            binding.textCity.text = driver.operatingCity

            // Only the first vehicle is shown. A null or empty list leaves vehicle null, which
            // hides the registration number and makes the model text null.
            val vehicle = driver.vehicles?.firstOrNull()

            // vehicle registration number
            val registrationNumber = vehicle?.registrationCertificateNumber
            with(binding.textVehicleNum) {
                text = registrationNumber
                isVisible = !registrationNumber.isNullOrEmpty()
            }

            // vehicle model
            val vehicleClass = vehicle?.vehicleClass
            val vehicleModel = vehicle?.vehicleModel
            with(binding.textVehicleModel) {
                // For example, class "LMV" with model "Swift" gives "LMV | Swift", and with no
                // model only the class is shown. Visibility depends on the class alone, so a model
                // without a class stays hidden.
                text = if (vehicleModel.isNullOrEmpty()) vehicleClass else "%s | %s".format(vehicleClass, vehicleModel)
                isVisible = !vehicleClass.isNullOrEmpty()
            }

            // status
            val status = driver.status?.run {
                // Capitalises only the first character, so "active" becomes "Active" and the rest
                // is kept as it is. An empty status stays empty, and a null status becomes "N/A"
                // below.
                if (isNotEmpty()) {
                    val firstChar = first()
                    if (firstChar.isLowerCase()) {
                        firstChar.titlecase(Locale.getDefault()) + substring(1)
                    } else {
                        firstChar.toString() + substring(1)
                    }
                } else {
                    this
                }
            }
            val statusText = status ?: "N/A"
            showDriverStatus(statusText)
        }

        private fun showDriverStatus(status: String) {
            binding.textStatus.text = status
            // Matching ignores case, so the capitalised "Active" still gets activeColor. "N/A", an
            // empty status and any other value get defaultColor.
            when {
                "active".equals(status, true) -> {
                    binding.textStatus.applyTransparentBackgroundColor(activeColor)
                }
                "inactive".equals(status, true) -> {
                    binding.textStatus.applyTransparentBackgroundColor(inActiveColor)
                }
                "onboarding".equals(status, true) -> {
                    binding.textStatus.applyTransparentBackgroundColor(onBoardingColor)
                }
                else -> binding.textStatus.applyTransparentBackgroundColor(defaultColor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestVH {
        val binding = DriverRequestListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RequestVH(
            binding,
            callback = { v: View, position: Int ->
                itemCallback.invoke(v, getItem(position))
            }
        )
    }

    override fun onBindViewHolder(holder: RequestVH, position: Int) {
        holder.onBindData(getItem(position))
    }
}

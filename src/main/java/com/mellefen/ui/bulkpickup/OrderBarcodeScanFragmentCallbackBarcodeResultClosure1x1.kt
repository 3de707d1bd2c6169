/*
 * Reacts to each state of an order barcode result by updating the owning fragment's loading
 * indicator, sounds, busy flag and last-scan panel. Loading marks the fragment busy and shows
 * loading. Success plays the success sound, hides loading and fills the panel inside the
 * fragment's lifecycle scope. Error clears the busy flag, plays the error sound and shows the
 * exception's message as a toast.
 */
package com.mellefen.ui.bulkpickup

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.mellefen.R
import com.mellefen.extension.getCompatColor
import com.mellefen.extension.showToast
import com.mellefen.model.order.OrderDetail
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.launch
import java.util.Locale

internal class OrderBarcodeScanFragmentCallbackBarcodeResultClosure1x1(
    private val fragment: OrderBarcodeScanFragment
) : Function2<ResultState<OrderDetail>, Int?, Unit> {
    
    override operator fun invoke(resource: ResultState<OrderDetail>, integer: Int?) {
        // Does nothing when the fragment has no view or context, so a late result never reaches
        // the binding or requireContext.
        if (fragment.view != null && fragment.context != null) {
            if (resource is ResultState.Success) {
                fragment.audioCallback?.playSuccessSound()
                fragment.hideLoading()
                val data = resource.data
                fragment.lifecycleScope.launch {
                    val reference = data.referenceNumber
                    // Shows number/reference when a reference exists, for example 1042/R7, and
                    // otherwise only the number.
                    val orderNumber = if (reference != null) {
                        "${data.number}/${data.referenceNumber}"
                    } else {
                        "${data.number}"
                    }

                    fragment.binding.layoutLastScan.textNumber.text = orderNumber
                    val packagesSize = data.packages?.size ?: 0
                    // Resets the line to the normal colour first, because only the packages-left
                    // branch switches it to the error colour.
                    fragment.binding.layoutLastScan.textDeliveryHub.setTextColor(
                        fragment.binding.root.context.getCompatColor(R.color.app_text_color)
                    )
                    // A completed order shows a total: the scanned package count when it has
                    // packages, otherwise the order line count.
                    if (data.isOrderScanCompleted()) {
                        fragment.binding.layoutLastScan.textDeliveryHub.text = if (packagesSize > 0) {
                            String.format(
                                Locale.ENGLISH,
                                "Total Packages: %d",
                                data.scannedPackages!!.size
                            )
                        } else {
                            String.format(Locale.ENGLISH, "Total Items: %d", data.orderLineCount)
                        }
                    } else if (packagesSize > 0) {
                        // A partly scanned order with packages shows how many remain; 5 packages
                        // with 2 scanned gives "3 out of 5 packages left." in the error colour.
                        val text = String.format(
                            Locale.ENGLISH,
                            "%d out of %d packages left.",
                            packagesSize
                                    - data.scannedPackages!!.size,
                            packagesSize
                        )
                        fragment.binding.layoutLastScan.textDeliveryHub.text = text
                        fragment.binding.layoutLastScan.textDeliveryHub.setTextColor(
                            fragment.binding.root.context.getCompatColor(R.color.error_text_color)
                        )
                    } else {
                        // An order without packages shows scanned SKUs against order lines, for
                        // example "SKU Count: 4/7".
                        fragment.binding.layoutLastScan.textDeliveryHub.text =
                            String.format(
                                Locale.ENGLISH,
                                "SKU Count: %d/%d",
                                data.scannedSkuCount,
                                data.orderLineCount
                            )
                    }

                    // Makes the last-scan panel visible once the first successful result arrives.
                    if (fragment.binding.layoutLastScan.root.visibility != View.VISIBLE) {
                        fragment.binding.layoutLastScan.root.visibility = View.VISIBLE
                    }

                    // Re-evaluates the done button after each panel update, using the newly shown
                    // scan data.
                    fragment.invalidateDoneButton()
                }
                // Clears the busy flag that the Loading state set.
                fragment.itemUpdating = false
            } else if (resource is ResultState.Error) {
                fragment.itemUpdating = false
                fragment.audioCallback?.playErrorSound()
                fragment.requireContext().showToast(resource.exception.errorMessage)
                fragment.hideLoading()
            } else if (resource is ResultState.Loading) {
                // Marks the fragment as busy while the request runs; the Success and Error
                // branches both clear the flag.
                fragment.itemUpdating = true
                fragment.showLoading()
            }
        }
    }
}

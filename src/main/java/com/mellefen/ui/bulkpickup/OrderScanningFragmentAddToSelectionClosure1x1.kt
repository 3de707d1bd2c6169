/*
 * Runs as a suspend function of a CoroutineScope. It reads one OrderDetail, writes a status line
 * and tag into the fragment's last-scan card, shows the card, and then has the fragment recheck
 * its done button. The status line takes one of three forms: a completed order, an order with
 * packages still being scanned, or an order without packages that is counted by SKU lines.
 */
package com.mellefen.ui.bulkpickup

import android.view.View
import com.mellefen.R
import com.mellefen.extension.getCompatColor
import com.mellefen.model.order.OrderDetail
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

// Shows the given order in the last-scan card and refreshes the done button.
class OrderScanningFragmentAddToSelectionClosure1x1(
  private val orderDetail: OrderDetail,
  private val fragment: OrderScanningFragment,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val packages = orderDetail.packages
    val packageCount = packages?.size ?: 0
    // Resets the colour first because only the packages-left branch sets the error colour, so a
    // red colour from an earlier order would otherwise stay.
    val defaultTextColor = fragment.binding.root.context.getCompatColor(R.color.app_text_color)
    fragment.binding.layoutLastScan.textDeliveryHub.setTextColor(defaultTextColor)

    if (orderDetail.isOrderScanCompleted()) {
      // Null packages count as zero and select the item total. In both package branches a null
      // scannedPackages throws at the non-null assertion.
      fragment.binding.layoutLastScan.textDeliveryHub.text = if (packageCount > 0)
          String.format(Locale.ENGLISH, "Total Packages: %d", orderDetail.scannedPackages!!.size)
      else
          String.format(
              Locale.ENGLISH, "Total Items: %d", orderDetail.orderLineCount)
    } else if (packageCount > 0) {
      // Example: with 5 packages and 2 scanned, the text is "3 out of 5 packages left."
      fragment.binding.layoutLastScan.textDeliveryHub.text =
          String.format(Locale.ENGLISH, "%d out of %d packages left.",
              packageCount - orderDetail.scannedPackages!!.size, packageCount)
      fragment.binding.layoutLastScan.textDeliveryHub.setTextColor(
          fragment.binding.root.context.getCompatColor(R.color.error_text_color))
    } else {
      fragment.binding.layoutLastScan.textDeliveryHub.text =
          String.format(Locale.ENGLISH, "SKU Count: %d/%d", orderDetail.scannedSkuCount,
              orderDetail.orderLineCount)
    }

    fragment.binding.layoutLastScan.textNumber.text = orderDetail.tag
    // The card becomes visible on the first scan, and later calls leave the visibility untouched.
    if (fragment.binding.layoutLastScan.root.visibility != View.VISIBLE) {
      fragment.binding.layoutLastScan.root.visibility = View.VISIBLE
    }

    fragment.invalidateDoneButton()
  }
}

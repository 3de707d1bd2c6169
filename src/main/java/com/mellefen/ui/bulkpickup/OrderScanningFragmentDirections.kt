/*
 * Builds the navigation directions for the three actions that leave the order-scan screen. Callers
 * reach them only through the companion factories, because the outer constructor and both data
 * classes are private. Actions with arguments build a fresh Bundle each time arguments is read.
 * The summary action carries no arguments.
 */
package com.mellefen.ui.bulkpickup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class OrderScanningFragmentDirections private constructor() {
  private data class ActionFragmentOrderScanToFragmentBarcodeScan(
    val title: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_order_scan_to_fragment_barcode_scan

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A null title is still stored under the "title" key, as a null value.
        result.putString("title", this.title)
        return result
      }
  }

  private data class ActionFragmentOrderScanToOrderPaging(
    val scannedOrder: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_fragment_order_scan_to_order_paging

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The default true is written even when the caller passes no value.
        result.putBoolean("scanned_order", this.scannedOrder)
        return result
      }
  }

  companion object {
    fun actionFragmentOrderScanToFragmentBarcodeScan(title: String? = null): NavDirections =
        ActionFragmentOrderScanToFragmentBarcodeScan(title)

    fun actionFragmentOrderScanToSummary(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_order_scan_to_summary)

    fun actionFragmentOrderScanToOrderPaging(scannedOrder: Boolean = true): NavDirections =
        ActionFragmentOrderScanToOrderPaging(scannedOrder)
  }
}

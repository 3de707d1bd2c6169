/*
 * Builds the navigation actions that leave the barcode-scan screen: one goes to the summary with
 * no arguments, and one goes to order paging with a boolean flag packed into a Bundle; the private
 * constructor leaves the companion factories as the only entry point.
 */
package com.mellefen.ui.bulkpickup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mellefen.R

class OrderBarcodeScanFragmentDirections private constructor() {
  companion object {
    public fun actionFragmentBarcodeScanToSummary(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_barcode_scan_to_summary)

    public fun actionFragmentBarcodeScanToOrderPaging(scannedOrder: Boolean = true): NavDirections =
        ActionFragmentBarcodeScanToOrderPaging(scannedOrder)

    private data class ActionFragmentBarcodeScanToOrderPaging(
      val scannedOrder: Boolean = true
    ) : NavDirections {
      override val actionId: Int =
          R.id.action_fragment_barcode_scan_to_order_paging

      override val arguments: Bundle
        get() {
          val result = Bundle()
          // The destination reads the flag under this key, and it is true when the caller omits
          // it.
          result.putBoolean("scanned_order", this.scannedOrder)
          return result
        }
    }
  }
}

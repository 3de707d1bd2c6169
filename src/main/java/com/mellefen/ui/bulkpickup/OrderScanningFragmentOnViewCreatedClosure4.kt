/*
 * Forwards a clicked View to OrderScanningFragment.onClickBarcode. A receiver of any other type
 * throws ClassCastException.
 */
package com.mellefen.ui.bulkpickup

import android.view.View

class OrderScanningFragmentOnViewCreatedClosure4(
  private val receiver: Any,
) : Function1<View, Unit> {
  override fun invoke(p1: View) {
    (receiver as OrderScanningFragment).onClickBarcode(p1)
  }
}

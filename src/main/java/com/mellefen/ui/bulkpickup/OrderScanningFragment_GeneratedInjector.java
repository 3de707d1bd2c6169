/*
 * Declares the method Hilt's component uses to perform member injection on an
 * OrderScanningFragment instance.
 */
package com.mellefen.ui.bulkpickup;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OrderScanningFragment.class
)
public interface OrderScanningFragment_GeneratedInjector {
  void injectOrderScanningFragment(OrderScanningFragment unusedOrderScanningFragment);
}

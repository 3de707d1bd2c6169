/*
 * Declares the method Hilt's component uses to perform member injection on an
 * OrderBarcodeScanFragment instance.
 */
package com.mellefen.ui.bulkpickup;

import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OrderBarcodeScanFragment.class
)
public interface OrderBarcodeScanFragment_GeneratedInjector {
  void injectOrderBarcodeScanFragment(OrderBarcodeScanFragment unusedOrderBarcodeScanFragment);
}

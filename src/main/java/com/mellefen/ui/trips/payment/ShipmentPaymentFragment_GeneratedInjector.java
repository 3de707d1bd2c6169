/*
 * Lets a Dagger component inject dependencies into a ShipmentPaymentFragment instance.
 */
package com.mellefen.ui.trips.payment;

public interface ShipmentPaymentFragment_GeneratedInjector {
  void injectShipmentPaymentFragment(ShipmentPaymentFragment shipmentPaymentFragment);
}

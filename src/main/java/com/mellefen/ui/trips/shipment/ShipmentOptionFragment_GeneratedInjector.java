/*
 * Lets a Dagger component inject dependencies into a ShipmentOptionFragment instance.
 */
package com.mellefen.ui.trips.shipment;

public interface ShipmentOptionFragment_GeneratedInjector {
  void injectShipmentOptionFragment(ShipmentOptionFragment shipmentOptionFragment);
}

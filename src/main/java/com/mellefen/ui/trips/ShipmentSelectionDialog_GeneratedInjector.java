/*
 * Declares the method that injects dependencies into a ShipmentSelectionDialog instance.
 */
package com.mellefen.ui.trips;

public interface ShipmentSelectionDialog_GeneratedInjector {
  void injectShipmentSelectionDialog(ShipmentSelectionDialog shipmentSelectionDialog);
}

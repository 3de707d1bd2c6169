/*
 * Declares the method that fills injected fields of a VendorDriverActivity.
 */
package com.mellefen.ui.fleetowner;

public interface VendorDriverActivity_GeneratedInjector {
  void injectVendorDriverActivity(VendorDriverActivity vendorDriverActivity);
}

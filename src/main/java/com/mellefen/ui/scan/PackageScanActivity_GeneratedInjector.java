/*
 * Declares the method a component calls to fill PackageScanActivity's injected members.
 */
package com.mellefen.ui.scan;

public interface PackageScanActivity_GeneratedInjector {
  void injectPackageScanActivity(PackageScanActivity packageScanActivity);
}

/*
 * Declares the method a component calls to fill PackageScanningFragment's injected members.
 */
package com.mellefen.ui.scan;

public interface PackageScanningFragment_GeneratedInjector {
  void injectPackageScanningFragment(PackageScanningFragment packageScanningFragment);
}

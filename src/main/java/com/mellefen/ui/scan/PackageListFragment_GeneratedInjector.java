/*
 * Declares the method a component calls to fill PackageListFragment's injected members.
 */
package com.mellefen.ui.scan;

public interface PackageListFragment_GeneratedInjector {
  void injectPackageListFragment(PackageListFragment packageListFragment);
}

/*
 * Declares the method a component calls to fill CustomerSelectionFragment's injected members.
 */
package com.mellefen.ui.scan;

public interface CustomerSelectionFragment_GeneratedInjector {
  void injectCustomerSelectionFragment(CustomerSelectionFragment customerSelectionFragment);
}

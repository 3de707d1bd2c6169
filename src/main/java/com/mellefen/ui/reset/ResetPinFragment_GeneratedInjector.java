/*
 * Declares the method a component calls to fill ResetPinFragment's injected members.
 */
package com.mellefen.ui.reset;

public interface ResetPinFragment_GeneratedInjector {
  void injectResetPinFragment(ResetPinFragment resetPinFragment);
}

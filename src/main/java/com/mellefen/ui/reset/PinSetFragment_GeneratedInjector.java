/*
 * Declares the method a component calls to fill PinSetFragment's injected members.
 */
package com.mellefen.ui.reset;

public interface PinSetFragment_GeneratedInjector {
  void injectPinSetFragment(PinSetFragment pinSetFragment);
}

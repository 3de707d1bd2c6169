/*
 * Declares the method a component calls to fill ResetPinActivity's injected members.
 */
package com.mellefen.ui.reset;

public interface ResetPinActivity_GeneratedInjector {
  void injectResetPinActivity(ResetPinActivity resetPinActivity);
}

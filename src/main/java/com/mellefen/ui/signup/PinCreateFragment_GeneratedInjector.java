/*
 * Declares the method a Dagger component implements to inject a PinCreateFragment's fields.
 */
package com.mellefen.ui.signup;

public interface PinCreateFragment_GeneratedInjector {
  void injectPinCreateFragment(PinCreateFragment pinCreateFragment);
}

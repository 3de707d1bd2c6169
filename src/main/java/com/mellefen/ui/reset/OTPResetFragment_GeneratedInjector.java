/*
 * Declares the method a component calls to fill OTPResetFragment's injected members.
 */
package com.mellefen.ui.reset;

public interface OTPResetFragment_GeneratedInjector {
  void injectOTPResetFragment(OTPResetFragment otpResetFragment);
}

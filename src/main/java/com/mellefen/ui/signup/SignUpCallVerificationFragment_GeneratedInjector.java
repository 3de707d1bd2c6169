/*
 * Declares the method a Dagger component implements to inject a SignUpCallVerificationFragment's
 * fields.
 */
package com.mellefen.ui.signup;

public interface SignUpCallVerificationFragment_GeneratedInjector {
  void injectSignUpCallVerificationFragment(
      SignUpCallVerificationFragment signUpCallVerificationFragment);
}

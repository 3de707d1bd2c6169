/*
 * Declares the method a Dagger component implements to inject an OTPSignUpFragment's fields.
 */
package com.mellefen.ui.signup;

public interface OTPSignUpFragment_GeneratedInjector {
  void injectOTPSignUpFragment(OTPSignUpFragment oTPSignUpFragment);
}

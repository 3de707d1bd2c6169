/*
 * Declares the method a Dagger component implements to inject a MobileSignUpFragment's fields.
 */
package com.mellefen.ui.signup;

public interface MobileSignUpFragment_GeneratedInjector {
  void injectMobileSignUpFragment(MobileSignUpFragment mobileSignUpFragment);
}

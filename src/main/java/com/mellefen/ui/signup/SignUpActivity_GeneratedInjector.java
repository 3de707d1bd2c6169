/*
 * Declares the method a Dagger component implements to inject a SignUpActivity's fields.
 */
package com.mellefen.ui.signup;

public interface SignUpActivity_GeneratedInjector {
  void injectSignUpActivity(SignUpActivity signUpActivity);
}

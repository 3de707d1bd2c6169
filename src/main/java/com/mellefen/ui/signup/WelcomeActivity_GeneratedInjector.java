/*
 * Declares a single-method contract through which implementors receive a WelcomeActivity instance
 * to inject.
 */
package com.mellefen.ui.signup;

public interface WelcomeActivity_GeneratedInjector {
  void injectWelcomeActivity(WelcomeActivity welcomeActivity);
}

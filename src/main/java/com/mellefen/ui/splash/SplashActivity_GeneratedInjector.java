/*
 * Declares the method a Dagger component implements to inject a SplashActivity's fields.
 */
package com.mellefen.ui.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}

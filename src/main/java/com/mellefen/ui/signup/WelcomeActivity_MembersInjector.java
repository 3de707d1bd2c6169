/*
 * Declares the method a Dagger component implements to inject a WelcomeActivity's fields.
 */
package com.mellefen.ui.signup;

import com.mellefen.preferences.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the sessionManager field of a WelcomeActivity for Dagger. The constructor, or create,
 * stores a SessionManager provider. Each injectMembers call then fetches one SessionManager from
 * it and hands it to the static setter.
 */
public final class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public WelcomeActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<WelcomeActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new WelcomeActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(WelcomeActivity instance) {
    // The provider is called once per injection, so its binding scope decides whether activities
    // share one SessionManager.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Static, so a component can assign the field directly. The field must not be private for this
   * same-package write to compile.
   */
  public static void injectSessionManager(WelcomeActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}

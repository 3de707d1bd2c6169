/*
 * Fills a ConfigBottomDialog's sessionManager field for Dagger. The SessionManager provider is
 * captured once at construction, and each injectMembers call asks it for a value. The static
 * injectSessionManager also lets callers that already hold a SessionManager assign it.
 */
package com.mellefen.ui.login;

import com.mellefen.preferences.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigBottomDialog_MembersInjector implements MembersInjector<ConfigBottomDialog> {
  private final Provider<SessionManager> sessionManagerProvider;

  public ConfigBottomDialog_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<ConfigBottomDialog> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new ConfigBottomDialog_MembersInjector(sessionManagerProvider);}

  @Override
  public void injectMembers(ConfigBottomDialog instance) {
    // The provider is consulted on every call, so whether dialogs share one SessionManager depends
    // on how that provider is bound.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(ConfigBottomDialog instance, SessionManager sessionManager) {
    // The field is written directly, so ConfigBottomDialog must keep sessionManager visible to
    // this package, not private.
    instance.sessionManager = sessionManager;
  }
}

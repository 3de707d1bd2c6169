/*
 * Fills the sessionManager field of a SettingsFragment for Dagger. The constructor, or create,
 * stores a SessionManager provider. Each injectMembers call then fetches one SessionManager from
 * it and passes it to the static setter.
 */
package com.mellefen.ui.setting;

import com.mellefen.preferences.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  public SettingsFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new SettingsFragment_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The provider is queried once per injection, so its own binding scope decides whether
    // fragments share one SessionManager.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * Static, so a component can assign the field without building this injector. The field must not
   * be private for this same-package write to compile.
   */
  public static void injectSessionManager(SettingsFragment instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}

/*
 * Fills the sessionManager field of a LanguageSelectionDialog: injectMembers takes a
 * SessionManager from the held provider and hands it to the static injectSessionManager, which
 * assigns the field.
 */
package com.mellefen.ui.language;

import com.mellefen.preferences.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageSelectionDialog_MembersInjector implements MembersInjector<LanguageSelectionDialog> {
  private final Provider<SessionManager> sessionManagerProvider;

  public LanguageSelectionDialog_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LanguageSelectionDialog> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new LanguageSelectionDialog_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(LanguageSelectionDialog instance) {
    // The provider is queried on every call, so injecting the same dialog twice replaces the field
    // with whatever the provider returns the second time.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(LanguageSelectionDialog instance,
      SessionManager sessionManager) {
    // A direct field write, so sessionManager must not be private, and it holds no value until
    // this runs.
    instance.sessionManager = sessionManager;
  }
}

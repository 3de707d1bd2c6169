/*
 * Sets the sessionManager field of an already constructed HubGeoFenceReceiver. The constructor and
 * create only store the provider. Each injectMembers call asks that provider for a SessionManager
 * and passes it to the static injectSessionManager, which callers can also use directly with a
 * value of their own.
 */
package com.mellefen.geo;

import com.mellefen.preferences.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubGeoFenceReceiver_MembersInjector implements MembersInjector<HubGeoFenceReceiver> {
  private final Provider<SessionManager> sessionManagerProvider;

  public HubGeoFenceReceiver_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<HubGeoFenceReceiver> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new HubGeoFenceReceiver_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(HubGeoFenceReceiver instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(HubGeoFenceReceiver instance,
      SessionManager sessionManager) {
    // A plain field write from another class, so the target field must stay accessible within this
    // package.
    instance.sessionManager = sessionManager;
  }
}

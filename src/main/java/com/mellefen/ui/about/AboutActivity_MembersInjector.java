/*
 * Fills three fields of an existing AboutActivity: its database, session manager and trip
 * preference. Each value comes from its own provider, all three stored at construction.
 * injectMembers fetches from every provider once per call and routes each value through a separate
 * static setter. The setters share no state, so any one can be called alone to replace a single
 * field.
 */
package com.mellefen.ui.about;

import com.mellefen.db.AppDatabase;
import com.mellefen.preferences.SessionManager;
import com.mellefen.preferences.TripPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TripPreference> tripPreferenceProvider;

  public AboutActivity_MembersInjector(Provider<AppDatabase> appDatabaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TripPreference> tripPreferenceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.tripPreferenceProvider = tripPreferenceProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<AppDatabase> appDatabaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TripPreference> tripPreferenceProvider) {
    return new AboutActivity_MembersInjector(appDatabaseProvider, sessionManagerProvider, tripPreferenceProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The fields are set in order: database, then session manager, then trip preference. All three
    // providers are asked on every injection, so a provider that returns new objects gives each
    // activity instance its own.
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectTripPreference(instance, tripPreferenceProvider.get());
  }

  public static void injectAppDatabase(AboutActivity instance, AppDatabase appDatabase) {
    // Each setter is a plain field assignment, so these fields must stay accessible from this
    // package.
    instance.appDatabase = appDatabase;
  }

  public static void injectSessionManager(AboutActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectTripPreference(AboutActivity instance, TripPreference tripPreference) {
    instance.tripPreference = tripPreference;
  }
}

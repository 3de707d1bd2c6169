/*
 * Builds DutyStatusWorker instances by pairing the context and parameters from the caller with a
 * database, session manager and trip preference drawn from providers. The constructor only stores
 * the three providers, and nothing is fetched until a worker is requested.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.mellefen.db.AppDatabase;
import com.mellefen.preferences.SessionManager;
import com.mellefen.preferences.TripPreference;

import javax.inject.Provider;

public final class DutyStatusWorker_Factory {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TripPreference> tripPreferenceProvider;

  public DutyStatusWorker_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TripPreference> tripPreferenceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.tripPreferenceProvider = tripPreferenceProvider;
  }

  /**
   * Reads each provider at creation time, in the order database, session manager, trip preference,
   * so dependencies are resolved per worker. Whether a get returns a shared or a fresh object
   * depends on how each type is bound.
   */
  public DutyStatusWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, appDatabaseProvider.get(), sessionManagerProvider.get(), tripPreferenceProvider.get());
  }

  public static DutyStatusWorker_Factory create(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<TripPreference> tripPreferenceProvider) {
    return new DutyStatusWorker_Factory(appDatabaseProvider, sessionManagerProvider, tripPreferenceProvider);
  }

  /**
   * Skips the providers and passes already obtained objects straight to the worker constructor in
   * the same argument order.
   */
  public static DutyStatusWorker newInstance(Context appContext, WorkerParameters workerParams,
      AppDatabase appDatabase, SessionManager sessionManager, TripPreference tripPreference) {
    return new DutyStatusWorker(appContext, workerParams, appDatabase, sessionManager, tripPreference);
  }
}

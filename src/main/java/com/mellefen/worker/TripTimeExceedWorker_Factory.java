/*
 * Builds TripTimeExceedWorker instances by pairing the caller's context and parameters with a
 * database and a session manager drawn from providers. The constructor only stores the providers,
 * and nothing is fetched until a worker is requested.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.mellefen.db.AppDatabase;
import com.mellefen.preferences.SessionManager;

import javax.inject.Provider;

public final class TripTimeExceedWorker_Factory {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public TripTimeExceedWorker_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Reads the database provider, then the session manager provider, at each creation, so
   * dependencies are resolved per worker. Whether each get returns a shared or a fresh object
   * depends on how that type is bound.
   */
  public TripTimeExceedWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, appDatabaseProvider.get(), sessionManagerProvider.get());
  }

  public static TripTimeExceedWorker_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new TripTimeExceedWorker_Factory(appDatabaseProvider, sessionManagerProvider);
  }

  /**
   * Skips the providers and passes objects already in hand straight to the worker constructor in
   * the same argument order.
   */
  public static TripTimeExceedWorker newInstance(Context appContext, WorkerParameters workerParams,
      AppDatabase appDatabase, SessionManager sessionManager) {
    return new TripTimeExceedWorker(appContext, workerParams, appDatabase, sessionManager);
  }
}

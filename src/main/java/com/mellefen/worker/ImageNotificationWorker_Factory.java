/*
 * Builds ImageNotificationWorker instances from the caller's context and parameters plus a
 * SessionManager taken from a provider.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.mellefen.preferences.SessionManager;

import javax.inject.Provider;

public final class ImageNotificationWorker_Factory {
  private final Provider<SessionManager> sessionManagerProvider;

  public ImageNotificationWorker_Factory(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * The session manager is fetched at each creation, not when the factory is built, so each worker
   * receives whatever the binding yields at that moment, shared or new depending on its scope.
   */
  public ImageNotificationWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, sessionManagerProvider.get());
  }

  public static ImageNotificationWorker_Factory create(Provider<SessionManager> sessionManagerProvider) {
    return new ImageNotificationWorker_Factory(sessionManagerProvider);
  }

  /**
   * Skips the provider and passes a session manager already in hand straight to the worker
   * constructor.
   */
  public static ImageNotificationWorker newInstance(Context appContext,
      WorkerParameters workerParams, SessionManager sessionManager) {
    return new ImageNotificationWorker(appContext, workerParams, sessionManager);
  }
}

/*
 * Builds GeofenceWorker instances from the caller's context and parameters plus a DataRepository
 * taken from a provider.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.mellefen.dao.DataRepository;

import javax.inject.Provider;

public final class GeofenceWorker_Factory {
  private final Provider<DataRepository> dataRepositoryProvider;

  public GeofenceWorker_Factory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  /**
   * The repository is fetched at each creation, not when the factory is built, so each worker
   * receives whatever the repository binding yields at that moment.
   */
  public GeofenceWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dataRepositoryProvider.get());
  }

  public static GeofenceWorker_Factory create(Provider<DataRepository> dataRepositoryProvider) {
    return new GeofenceWorker_Factory(dataRepositoryProvider);
  }

  /**
   * Skips the provider and passes a repository already in hand straight to the worker constructor.
   */
  public static GeofenceWorker newInstance(Context appContext, WorkerParameters workerParams,
      DataRepository dataRepository) {
    return new GeofenceWorker(appContext, workerParams, dataRepository);
  }
}

/*
 * Builds StatusSyncWorker instances from the caller's context and parameters plus a DataRepository
 * taken from a provider.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.mellefen.dao.DataRepository;

import javax.inject.Provider;

public final class StatusSyncWorker_Factory {
  private final Provider<DataRepository> repositoryProvider;

  public StatusSyncWorker_Factory(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is fetched at each creation, not when the factory is built, so each worker
   * receives whatever the binding yields at that moment.
   */
  public StatusSyncWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, repositoryProvider.get());
  }

  public static StatusSyncWorker_Factory create(Provider<DataRepository> repositoryProvider) {
    return new StatusSyncWorker_Factory(repositoryProvider);
  }

  /**
   * Skips the provider and passes a repository already in hand straight to the worker constructor.
   */
  public static StatusSyncWorker newInstance(Context appContext, WorkerParameters workerParams,
      DataRepository repository) {
    return new StatusSyncWorker(appContext, workerParams, repository);
  }
}

/*
 * Builds GPSStatusWorker instances from the caller's context and parameters plus an IDataSource
 * taken from a provider.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.mellefen.dao.IDataSource;

import javax.inject.Provider;

public final class GPSStatusWorker_Factory {
  private final Provider<IDataSource> dataSourceProvider;

  public GPSStatusWorker_Factory(Provider<IDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * The data source is fetched at each creation, not when the factory is built, so each worker
   * gets whatever the binding supplies at that moment.
   */
  public GPSStatusWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dataSourceProvider.get());
  }

  public static GPSStatusWorker_Factory create(Provider<IDataSource> dataSourceProvider) {
    return new GPSStatusWorker_Factory(dataSourceProvider);
  }

  /**
   * Skips the provider and passes a data source already in hand straight to the worker
   * constructor.
   */
  public static GPSStatusWorker newInstance(Context appContext, WorkerParameters workerParams,
      IDataSource dataSource) {
    return new GPSStatusWorker(appContext, workerParams, dataSource);
  }
}

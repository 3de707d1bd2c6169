/*
 * Implements the GPSStatusWorker assisted factory by handing each request to
 * GPSStatusWorker_Factory, which adds the injected data source to the caller's context and
 * parameters. Both static methods wrap one new implementation in an InstanceFactory.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GPSStatusWorker_AssistedFactory_Impl implements GPSStatusWorker_AssistedFactory {
  private final GPSStatusWorker_Factory delegateFactory;

  GPSStatusWorker_AssistedFactory_Impl(GPSStatusWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GPSStatusWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call reaches the worker constructor through the delegate, so every call returns a new
    // worker.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<GPSStatusWorker_AssistedFactory> create(
      GPSStatusWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GPSStatusWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed to Dagger's internal Provider; its get returns this one wrapped
   * implementation every time.
   */
  public static dagger.internal.Provider<GPSStatusWorker_AssistedFactory> createFactoryProvider(
      GPSStatusWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GPSStatusWorker_AssistedFactory_Impl(delegateFactory));
  }
}

/*
 * Implements the GeofenceWorker assisted factory by handing each request to
 * GeofenceWorker_Factory, which adds the injected repository to the caller's context and
 * parameters. Both static methods wrap one new implementation in an InstanceFactory.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GeofenceWorker_AssistedFactory_Impl implements GeofenceWorker_AssistedFactory {
  private final GeofenceWorker_Factory delegateFactory;

  GeofenceWorker_AssistedFactory_Impl(GeofenceWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GeofenceWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call reaches the worker constructor through the delegate, so every call returns a new
    // worker.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<GeofenceWorker_AssistedFactory> create(
      GeofenceWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GeofenceWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed to Dagger's internal Provider; its get returns this one wrapped
   * implementation every time.
   */
  public static dagger.internal.Provider<GeofenceWorker_AssistedFactory> createFactoryProvider(
      GeofenceWorker_Factory delegateFactory) {
    return InstanceFactory.create(new GeofenceWorker_AssistedFactory_Impl(delegateFactory));
  }
}

/*
 * Implements the TripTimeExceedWorker assisted factory by handing each request to
 * TripTimeExceedWorker_Factory, which adds the injected database and session manager to the
 * caller's context and parameters. Both static methods wrap one new implementation in an
 * InstanceFactory.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TripTimeExceedWorker_AssistedFactory_Impl implements TripTimeExceedWorker_AssistedFactory {
  private final TripTimeExceedWorker_Factory delegateFactory;

  TripTimeExceedWorker_AssistedFactory_Impl(TripTimeExceedWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TripTimeExceedWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call reaches the worker constructor through the delegate, so every call returns a new
    // worker.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<TripTimeExceedWorker_AssistedFactory> create(
      TripTimeExceedWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TripTimeExceedWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed to Dagger's internal Provider; its get returns this one wrapped
   * implementation every time.
   */
  public static dagger.internal.Provider<TripTimeExceedWorker_AssistedFactory> createFactoryProvider(
      TripTimeExceedWorker_Factory delegateFactory) {
    return InstanceFactory.create(new TripTimeExceedWorker_AssistedFactory_Impl(delegateFactory));
  }
}

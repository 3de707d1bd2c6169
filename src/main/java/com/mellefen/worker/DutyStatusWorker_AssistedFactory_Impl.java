/*
 * Implements the DutyStatusWorker assisted factory by handing each request to
 * DutyStatusWorker_Factory, which adds the injected dependencies to the caller's context and
 * parameters. Both static methods wrap one new implementation in an InstanceFactory.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DutyStatusWorker_AssistedFactory_Impl implements DutyStatusWorker_AssistedFactory {
  private final DutyStatusWorker_Factory delegateFactory;

  DutyStatusWorker_AssistedFactory_Impl(DutyStatusWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DutyStatusWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call reaches the worker constructor through the delegate, so every call returns a new
    // worker.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<DutyStatusWorker_AssistedFactory> create(
      DutyStatusWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DutyStatusWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed to Dagger's internal Provider; its get returns this one wrapped
   * implementation every time.
   */
  public static dagger.internal.Provider<DutyStatusWorker_AssistedFactory> createFactoryProvider(
      DutyStatusWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DutyStatusWorker_AssistedFactory_Impl(delegateFactory));
  }
}

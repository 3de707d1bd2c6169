/*
 * Implements the StatusSyncWorker assisted factory. Each create call passes the run-time context
 * and worker parameters to the delegate factory's get. The two static methods each wrap one new
 * instance in a Dagger instance provider, which returns that same object every time. They differ
 * only in the provider type they return.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class StatusSyncWorker_AssistedFactory_Impl implements StatusSyncWorker_AssistedFactory {
  private final StatusSyncWorker_Factory delegateFactory;

  StatusSyncWorker_AssistedFactory_Impl(StatusSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public StatusSyncWorker create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<StatusSyncWorker_AssistedFactory> create(
      StatusSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new StatusSyncWorker_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<StatusSyncWorker_AssistedFactory> createFactoryProvider(
      StatusSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new StatusSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}

/*
 * Implements the ImageNotificationWorker assisted factory by handing each request to
 * ImageNotificationWorker_Factory, which adds the injected session manager to the caller's context
 * and parameters. Both static methods wrap one new implementation in an InstanceFactory.
 */
package com.mellefen.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ImageNotificationWorker_AssistedFactory_Impl implements ImageNotificationWorker_AssistedFactory {
  private final ImageNotificationWorker_Factory delegateFactory;

  ImageNotificationWorker_AssistedFactory_Impl(ImageNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ImageNotificationWorker create(Context appContext, WorkerParameters workerParams) {
    // Each call reaches the worker constructor through the delegate, so every call returns a new
    // worker and none is cached here.
    return delegateFactory.get(appContext, workerParams);
  }

  public static Provider<ImageNotificationWorker_AssistedFactory> create(
      ImageNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ImageNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }

  /**
   * Same result as create, typed to Dagger's internal Provider; its get returns this one wrapped
   * implementation every time.
   */
  public static dagger.internal.Provider<ImageNotificationWorker_AssistedFactory> createFactoryProvider(
      ImageNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ImageNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}

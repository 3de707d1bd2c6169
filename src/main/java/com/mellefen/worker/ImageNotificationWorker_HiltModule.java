/*
 * Makes the ImageNotificationWorker assisted factory available in a map of worker factories keyed
 * by string.
 */
package com.mellefen.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ImageNotificationWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name, or the lookup by class name finds
   * nothing.
   */
  @Binds
  @IntoMap
  @StringKey("com.mellefen.worker.ImageNotificationWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ImageNotificationWorker_AssistedFactory factory);
}

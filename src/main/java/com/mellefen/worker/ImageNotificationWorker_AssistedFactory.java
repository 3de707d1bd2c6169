/*
 * Declares the factory contract that builds an ImageNotificationWorker from a context and worker
 * parameters.
 */
package com.mellefen.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface ImageNotificationWorker_AssistedFactory extends WorkerAssistedFactory<ImageNotificationWorker> {
}

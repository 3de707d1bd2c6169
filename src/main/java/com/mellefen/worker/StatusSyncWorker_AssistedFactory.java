/*
 * Declares the factory contract that builds a StatusSyncWorker from a context and worker
 * parameters.
 */
package com.mellefen.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface StatusSyncWorker_AssistedFactory extends WorkerAssistedFactory<StatusSyncWorker> {
}

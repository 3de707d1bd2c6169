/*
 * Declares the factory contract that builds a TripTimeExceedWorker from a context and worker
 * parameters.
 */
package com.mellefen.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface TripTimeExceedWorker_AssistedFactory extends WorkerAssistedFactory<TripTimeExceedWorker> {
}

/*
 * Declares the factory contract that builds a GPSStatusWorker from a context and worker
 * parameters.
 */
package com.mellefen.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface GPSStatusWorker_AssistedFactory extends WorkerAssistedFactory<GPSStatusWorker> {
}

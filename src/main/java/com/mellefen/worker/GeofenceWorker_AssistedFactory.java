/*
 * Declares the factory contract that builds a GeofenceWorker from a context and worker parameters.
 */
package com.mellefen.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface GeofenceWorker_AssistedFactory extends WorkerAssistedFactory<GeofenceWorker> {
}

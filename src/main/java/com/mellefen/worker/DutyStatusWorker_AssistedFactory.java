/*
 * Declares the factory contract that builds a DutyStatusWorker from a context and worker
 * parameters.
 */
package com.mellefen.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DutyStatusWorker_AssistedFactory extends WorkerAssistedFactory<DutyStatusWorker> {
}

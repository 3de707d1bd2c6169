/*
 * Reports the device status through the repository as background work that runs only while a
 * network connection is available. enqueue schedules a single run, and doWork returns success,
 * retry or failure depending on the status code pulled from the thrown exception.
 */
package com.mellefen.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.mellefen.dao.DataRepository
import com.mellefen.network.ApiValidationUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class StatusSyncWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: DataRepository,
) : CoroutineWorker(context, workerParams) {

    companion object {
        fun enqueue(context: Context) {
            val work = OneTimeWorkRequestBuilder<StatusSyncWorker>()
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .build()
            // This is a plain enqueue rather than unique work, so each call adds a separate
            // request.
            WorkManager.getInstance(context).enqueue(work)
        }
    }

    override suspend fun doWork(): Result {
        return try {
            repository.updateDeviceStatus()
            Result.success()
        } catch (e: Exception) {
            val apiException = ApiValidationUtil.validateApiException(e)
            when {
                //job should no longer retry if any permanent error is occurred (eg. Response 403)
                apiException.statusCode == 403 -> Result.failure()
                // Reached only for non-403 errors: attempts 0 to 2 retry, then failure.
                runAttemptCount < 3 -> Result.retry()
                else -> Result.failure()
            }
        }
    }

}

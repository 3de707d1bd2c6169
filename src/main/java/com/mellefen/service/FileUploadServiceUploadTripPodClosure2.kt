/*
 * Reports progress of a POD upload: each callback computes a percentage, stores it in the shared
 * bundle, broadcasts that bundle, then blocks until the service records the same status.
 */
package com.mellefen.service

import android.os.Bundle
import com.mellefen.model.trips.orders.PODModel
import com.mellefen.network.CountingRequestBody
import kotlinx.coroutines.runBlocking

class FileUploadServiceUploadTripPodClosure2 internal constructor(
    private val bundle: Bundle,
    private val service: FileUploadService,
    private val pod: PODModel
) : CountingRequestBody.Listener {

    override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
        // Percentage of the request body written so far; falls back to 0 when it can't be computed
        val result = PODModel.UploadStatus(
            -1,
            try {
                // Multiplying before dividing keeps integer precision, so 512 of 2048 bytes gives
                // 25.
                bytesWritten * 100 / contentLength
            } catch (e: Exception) {
                // A zero contentLength throws ArithmeticException, which lands here.
                0L
            },
            null
        )
        bundle.putParcelable("upload_status", result)
        service.sendUploadStatusBroadcast(bundle)
        // Blocks the thread writing the request body until the suspend update returns.
        runBlocking {
            service.updateUploadStatus(pod, result)
        }
    }
}

/*
 * Supplies a CountingRequestBody listener whose progress callback does nothing, so upload progress
 * goes unreported.
 */
package com.mellefen.dao

import com.mellefen.network.CountingRequestBody

class DataRepositoryUploadVerifiedDocumentCountingRequestBodyClosure3x1 internal constructor() : CountingRequestBody.Listener{

    override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
        // Upload progress is not reported.
    }
}

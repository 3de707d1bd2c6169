/*
 * Stamps a multipart document upload with the device time and sends its parts to one of two upload
 * endpoints, chosen by whether the document's provider is enabled.
 */
package com.mellefen.dao

import com.mellefen.model.user.verification.DocumentModel
import com.mellefen.utilities.DateTimeUtil
import okhttp3.MultipartBody
import okhttp3.ResponseBody

internal class DataRepositoryUploadVerifiedDocumentResultClosure(
    private val documentModel: DocumentModel,
    private val repository: DataRepository,
    private val builder: MultipartBody.Builder
) : suspend () -> ResponseBody {

    override suspend fun invoke(): ResponseBody{
        val current = DateTimeUtil.getCurrentTimeStamp("yyyy-MM-dd'T'HH:mm:ssZ")
        // Each invocation appends a device_timestamp part to the shared builder, and none is added
        // when the formatter returns null.
        if (current != null) {
            builder.addFormDataPart("device_timestamp", current)
        }
        return if (documentModel.isProviderEnabled) {
            repository.dataSource.apiService.uploadDocumentForVerification(builder.build().parts)!!
        } else {
            repository.dataSource.apiService.uploadDocument(builder.build().parts)
        }
    }
}

/*
 * Logs the form JSON, then submits it through the repository's API service and returns the raw
 * response body.
 */
package com.mellefen.dao

import android.util.Log
import com.google.gson.JsonObject
import okhttp3.ResponseBody

internal class DataRepositorySubmitFormClosure2(
    private val formJson: JsonObject?,
    private val repository: DataRepository
) : suspend () -> ResponseBody {

    override suspend fun invoke(): ResponseBody {
        Log.d("Repository", "Form Json -> " + formJson)
        // A null formJson throws here, before any request is sent.
        return repository.dataSource.apiService.submitEvent(formJson!!)
    }
}

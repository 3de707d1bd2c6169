/*
 * Creates a new JsonObject inside a coroutine, has the repository fill it through
 * addLocationDetails, and returns that same filled object.
 */
package com.mellefen.dao

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

class DataRepositoryFinishLoadingLocationJsonObjectClosure2x1(private val repository: DataRepository) :
    suspend (CoroutineScope) -> JsonObject {
    override suspend fun invoke(scope: CoroutineScope):JsonObject{
        val addressJson = JsonObject()
        repository.addLocationDetails(addressJson)
        return addressJson
    }
}

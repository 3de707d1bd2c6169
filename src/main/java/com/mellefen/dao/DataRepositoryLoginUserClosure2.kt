/*
 * Fetches and activates Firebase Remote Config inside a coroutine, and returns the result that
 * awaitTask gives for that task.
 */
package com.mellefen.dao

import com.mellefen.extension.awaitTask
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CoroutineScope

class DataRepositoryLoginUserClosure2 : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return try {
            val remoteConfig = Firebase.remoteConfig.fetchAndActivate()
            remoteConfig.awaitTask()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

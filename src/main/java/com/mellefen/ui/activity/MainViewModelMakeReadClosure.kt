/*
 * Suspending block that asks dataRepository to mark the notification with notificationId as read,
 * then passes the ResultState it gets back to the callback.
 */
package com.mellefen.ui.activity

import com.mellefen.model.SuccessResponse
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelMakeReadClosure(
    private val callback: (ResultState<SuccessResponse>) -> Unit,
    private val model: MainViewModel,
    private val notificationId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = model.dataRepository.makeReadNotification(notificationId)
        // This line is skipped if the repository call throws.
        callback(response)
    }
}

/*
 * Sends the fleet owner's decision on a driver request, reporting Loading first and then the
 * repository's result; on success it reloads driver requests.
 */
package com.mellefen.ui.fleetowner

import com.mellefen.model.SuccessResponse
import com.mellefen.model.user.fleetowner.FoDriverMapping
import com.mellefen.mvvm.ResultState

import kotlinx.coroutines.CoroutineScope

internal class FoMainViewModelRespondDriverRequestClosure(
    private val callback: (ResultState<SuccessResponse>) -> Unit,
    private val model: FoMainViewModel,
    private val request: FoDriverMapping,
    private val driverResponse: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback(ResultState.Loading())
        val result = model.foRepository.driverRequestDecision(request.id, driverResponse)
        // The reload is started before the callback sees the result; a non-Success result leaves
        // the request list as it was.
        if (result is ResultState.Success) model.fetchDriverRequests()
        callback(result)
    }
}

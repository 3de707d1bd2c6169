/*
 * Suspend block that returns the check-in details held by the view model's session manager.
 */
package com.mellefen.ui.activity

import com.mellefen.model.CheckInResponse
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelFetchCheckInDetailsCheckInDetailsClosure1x1(private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> CheckInResponse {

    override suspend operator fun invoke(scope: CoroutineScope): CheckInResponse {

       // Reads the session manager's current value directly; no request is made and the scope is
       // unused.
       return viewModel.dataSource.sessionManager.checkInDetails
    }
}

/*
 * Coroutine block that returns the session manager's isOnline flag and ignores the scope it
 * receives.
 */
package com.mellefen.ui.activity

import kotlinx.coroutines.CoroutineScope

internal class MainViewModelFetchDutyStatusOnlineClosure1x1(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean = model.dataSource.sessionManager.isOnline
}

/*
 * Suspend block that returns the session manager's isUpdatedTimeExpired answer for the profile
 * sync key.
 */
package com.mellefen.ui.activity

import android.util.Log
import com.mellefen.preferences.BasePreference
import kotlinx.coroutines.CoroutineScope

internal class MainViewModelFetchDriverDetailsDriverDetailResultProfileSyncExpiredClosure1x1(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Boolean {

    override suspend operator fun invoke (scope: CoroutineScope):Boolean{

        // Logs the thread this block runs on.
        Log.i("MainVM", "Thread name -> " + Thread.currentThread().name)
        // The cast throws ClassCastException if the session manager is not a BasePreference.
        return (viewModel.dataSource.sessionManager as BasePreference)
            .isUpdatedTimeExpired("profile_sync_date_time")
    }
}

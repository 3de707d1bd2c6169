/*
 * Loads the driver details into the view model's _driverDetails from either
 * dataRepository.getRemoteDriverDetails or getOfflineDriverDetails, depending on refreshAll, the
 * network state and a profile-sync expiry check run on the IO dispatcher. On success it registers
 * the token at most once per MainViewModel, using the shared fcmRegistered flag. Afterwards it may
 * run a follow-up block on the main dispatcher, based on the current value of _inAppNotifications.
 */
package com.mellefen.ui.activity

import com.mellefen.exception.ApiServiceException
import com.mellefen.mvvm.ResultState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class MainViewModelFetchDriverDetailsClosure(
    private val refreshAll: Boolean,
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(model) {
            try {
                val response = when {
                    // A forced refresh reaches the server only while connected; refreshAll with no
                    // network falls through to the expiry check below.
                    refreshAll && dataSource.isNetworkConnected -> dataRepository.getRemoteDriverDetails()
                    // Without a forced refresh, go to the server only when the profile sync has expired
                    else -> scope.async(
                        Dispatchers.IO,
                        block = MainViewModelFetchDriverDetailsDriverDetailResultProfileSyncExpiredClosure1x1(model)
                    ).await().let { profileSyncExpired ->
                        when {
                            // Even when the sync has expired, being offline means the offline
                            // details are used.
                            profileSyncExpired && dataSource.isNetworkConnected -> dataRepository.getRemoteDriverDetails()
                            else -> getOfflineDriverDetails()
                        }
                    }
                }

                when (response) {
                    is ResultState.Success -> {
                        _driverDetails.value = response
                        // The status match ignores case, so "ACTIVE" also qualifies; once
                        // fcmRegistered is set, later fetches skip this block.
                        if ("active".equals(response.data.status, true) && !fcmRegistered) {
                            // The session manager already reports registration, so the flag is set
                            // without calling registerToken.
                            if (dataSource.sessionManager.isFcmRegistered) {
                                fcmRegistered = true
                            } else {
                                try {
                                    dataRepository.registerToken()
                                    fcmRegistered = true
                                } catch (e: Exception) {
                                    // A failed token registration is ignored; the flag stays unset
                                }
                            }
                        }
                    }
                    is ResultState.Error -> {
                        // An expired-token error is published as is; any other error is replaced
                        // by the offline details.
                        if (response.exception.tokenExpired) _driverDetails.value = response
                        else _driverDetails.value = getOfflineDriverDetails()
                    }
                    else -> _driverDetails.value = getOfflineDriverDetails()
                }
            } catch (e: Exception) {
                // An exception from the fetches above gets the same handling as an Error result.
                _driverDetails.value = when {
                    e is ApiServiceException && e.tokenExpired -> ResultState.Error(e)
                    else -> getOfflineDriverDetails()
                }
            }

            val prevValue = _inAppNotifications.value
            // This runs whether or not the details fetch succeeded. With refreshAll false and a
            // prior Success in _inAppNotifications, the follow-up is skipped.
            if ((refreshAll && dataSource.isNetworkConnected) || prevValue == null || prevValue is ResultState.Error) {
                withContext(Dispatchers.Main, MainViewModelFetchDriverDetailsClosure1x1(model))
            }
        }
    }
}

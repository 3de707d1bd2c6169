/*
 * Suspend block that returns the session manager's lmdGeofenceRadius as a Long and does nothing
 * else.
 */
package com.mellefen.ui.trips

import kotlinx.coroutines.CoroutineScope

internal class TripViewModelClosure1x1(private val viewModel: TripViewModel) : suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long = viewModel.dataSource.sessionManager.lmdGeofenceRadius
}

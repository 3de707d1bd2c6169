/*
 * Runs as a coroutine body that passes the captured stopId to activity.updateReorder, ignoring the
 * scope.
 */
package com.mellefen.ui.trips

import kotlinx.coroutines.CoroutineScope

internal class TripActivityPopupFakeAttemptClosure1x1(
    private val activity: TripActivity,
    private val stopId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.updateReorder(stopId)
    }
}

package com.mellefen.ui.fleetowner

import kotlinx.coroutines.CoroutineScope

// Reloads the driver list once a vehicle has been assigned.
internal class FoMainViewModelAssignVehicleToDriverClosure1x1(
    private val model: FoMainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.fetchMyDrivers()
    }
}

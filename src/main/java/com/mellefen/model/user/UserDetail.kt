/*
 * Sealed, so a when over it can cover both driver and fleet owner.
 */
package com.mellefen.model.user

import com.mellefen.model.user.fleetowner.FleetOwnerDetail

sealed class UserDetail {
    data class Driver(val driver: DriverDetail) : UserDetail()
    data class FleetOwner(val fleetOwner: FleetOwnerDetail) : UserDetail()
}

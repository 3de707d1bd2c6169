/*
 * Wraps the fleet owner's driver, vehicle, request and trip API calls in networkCall, and some
 * methods reshape the returned data before handing it back. Several methods push an analytics
 * event with ctPushEvent inside also, so it runs only after the API call returns; if that call
 * throws, no event is sent. The methods share no state beyond dataSource and need no call order.
 */
package com.mellefen.dao

import com.mellefen.model.user.fleetowner.FoDriver
import com.google.gson.JsonObject
import javax.inject.Inject

class FleetOwnerRepository @Inject constructor(dataSource: IDataSource) : BaseRepository(dataSource) {
    suspend fun searchDriver(mobNumber: String) = networkCall {
        dataSource.apiService.searchDriver(mobNumber)
    }

    suspend fun sendInvitation(name: String, mobNumber: String) = networkCall {
        val jsonObject = JsonObject().apply {
            addProperty("name", name)
            addProperty("phone_number", mobNumber)
        }

        dataSource.apiService.sendInviteDriver(jsonObject).also {
            dataSource.ctPushEvent("fo_invitation_sent")
        }
    }

    suspend fun getFoDrivers() = networkCall {
        val list = dataSource.apiService.getFoDrivers()
            .sortedWith(FleetOwnerRepositoryGetFoDriversInvokeSuspendInlinedSortedByClosure2x1())

        // Drivers with at least one vehicle come first, then those whose vehicles are null or
        // empty. filter keeps order, so each group keeps the sorted order: a sorted [A (no
        // vehicles), B (1 vehicle)] becomes [B, A].
        val activeDrivers = list.filter { it.vehicles.isNullOrEmpty().not() }
        val inactiveDrivers = list.filter { it.vehicles.isNullOrEmpty() }
        activeDrivers + inactiveDrivers
    }

    suspend fun mapVehicleToDriver(vehicleId: Long, driverId: Long) = networkCall {
        dataSource.apiService.mapVehicleToDriver(vehicleId, driverId).also {
            dataSource.ctPushEvent("fo_mapped_vehicle")
        }
    }

    suspend fun detachVehicleFromDriver(vehicleId: Long, driverId: Long) = networkCall {
        dataSource.apiService.detachVehicleFromDriver(vehicleId, driverId).also {
            dataSource.ctPushEvent("fo_un_mapped_vehicle")
        }
    }

    suspend fun getDriverRequests() = networkCall {
        // Drops requests whose status is ACCEPTED in any letter case and returns the rest as a
        // mutable list.
        dataSource.apiService.getDriverRequests().filter {
            it.status.equals("ACCEPTED", ignoreCase = true).not()
        }.toMutableList()
    }

    suspend fun driverRequestDecision(requestId: Int, driverResponse: String) = networkCall {
        val jsonObject = JsonObject().apply {
            // The request id is passed as a call argument and also sent in the body as a string.
            addProperty("request_id", requestId.toString())
            addProperty("response", driverResponse)
        }
        dataSource.apiService.driverRequestDecision(requestId, jsonObject).also {
            // The match is case-sensitive, so "accepted" still reaches the API but pushes no
            // event.
            when (driverResponse) {
                "ACCEPTED" -> {
                    dataSource.ctPushEvent("driver_request_accepted")
                }
                "REJECTED" -> {
                    dataSource.ctPushEvent("driver_request_rejected")
                }
            }
        }
    }

    suspend fun getInvitedDrivers() = networkCall {
        dataSource.apiService.getInvitedDrivers().filter {
            it.status.equals("ACCEPTED", ignoreCase = true).not()
        }.toMutableList()
    }

    suspend fun getFoVehicles() = networkCall {
        dataSource.apiService.getFoVehicles()
    }

    suspend fun deleteFoVehicle(vehicleId: Long) = networkCall {
        dataSource.apiService.deleteFoVehicle(vehicleId)
            .also { dataSource.ctPushEvent("fo_deleted_vehicle") }
    }

    suspend fun removeDriver(driver: FoDriver) = networkCall {
        dataSource.apiService.unlinkDriver(driver.id)
            .also { dataSource.ctPushEvent("fo_removed_driver") }
    }

    suspend fun getFoDriverTrips() = networkCall {
        // Each trip with a non-null hubAddress has validateAddress called on it, and onEach
        // returns the same list.
        dataSource.apiService.getFoDriverTrips()
            .onEach { it.hubAddress?.validateAddress() }
    }

    suspend fun changeDriverTrip(tripId: Long, newDriverId: Long) = networkCall {
        val jsonObject = JsonObject().apply {
            // Unlike request_id, both ids are added as JSON numbers.
            addProperty("trip_id", tripId)
            addProperty("new_driver_id", newDriverId)
        }
        dataSource.apiService.changeDriverToTrip(jsonObject).also {
            dataSource.ctPushEvent("fo_changed_trip_driver")
        }
    }
}

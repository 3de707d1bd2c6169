/*
 * Orders VehicleType objects by modelName in ascending natural order, and compareValues returns 0
 * for vehicles with the same model name.
 */
package com.mellefen.dao

import com.mellefen.model.user.verification.VehicleType

class DataRepositoryGetVehicleTypesInvokeSuspendInlinedSortedByClosure2x1<T : VehicleType?> : Comparator<VehicleType> {
    override fun compare(vehicle: VehicleType, vehicle2: VehicleType): Int {
        return compareValues(vehicle.modelName,vehicle2.modelName)
    }
}

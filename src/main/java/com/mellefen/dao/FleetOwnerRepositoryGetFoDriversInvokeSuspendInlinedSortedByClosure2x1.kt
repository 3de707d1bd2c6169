/*
 * Orders FoDriver values by name ascending; compareValues places a null name before any non-null
 * name.
 */
package com.mellefen.dao

import com.mellefen.model.user.fleetowner.FoDriver

class FleetOwnerRepositoryGetFoDriversInvokeSuspendInlinedSortedByClosure2x1 : Comparator<FoDriver> {
    override fun compare(o1: FoDriver, o2: FoDriver): Int {
        return compareValues(o1.name, o2.name)
    }

}

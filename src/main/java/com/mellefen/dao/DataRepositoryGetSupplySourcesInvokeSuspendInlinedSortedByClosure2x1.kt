/*
 * Orders SupplySource objects by name in ascending natural order, and compareValues returns 0 when
 * two names are equal.
 */
package com.mellefen.dao

import com.mellefen.model.user.SupplySource

class DataRepositoryGetSupplySourcesInvokeSuspendInlinedSortedByClosure2x1<T : SupplySource?> : Comparator<SupplySource> {
    override fun compare(source1: SupplySource, source2: SupplySource): Int {
        return compareValues(source1.name, source2.name)
    }
}

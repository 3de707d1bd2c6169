/*
 * Orders stop details by their stop model's sequence, treating a null sequence as 0.
 */
package com.mellefen.model.trips

import com.mellefen.model.trips.stops.StopDetail

class TripDetailValidateTripInfoInlinedSortedByClosure : Comparator<StopDetail> {

    override fun compare(a: StopDetail, b: StopDetail): Int {
        // For example, sequences null, 2 and 1 sort as null, 1, 2.
        return compareValues(a.stopModel.sequence ?: 0, b.stopModel.sequence ?: 0)
    }
}

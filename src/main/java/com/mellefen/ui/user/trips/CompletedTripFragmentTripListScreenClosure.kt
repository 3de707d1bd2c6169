/*
 * Lazy list builder that turns trips grouped by a string key into sections, in the map's iteration
 * order. Each section is a sticky header showing the key, followed by that group's trip rows.
 */
package com.mellefen.ui.user.trips

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.mellefen.compose.TitleStickyHeader
import com.mellefen.model.user.trip.TripResult

/**
 * For example, {"A": [t1, t2], "B": [t3]} emits header A, t1, t2, header B, t3. An empty group
 * still emits its header.
 */
internal class CompletedTripFragmentTripListScreenClosure(private val trips: Map<String, List<TripResult>>) : Function1<LazyListScope, Unit>  {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        // One sticky header per group, followed by the trips of that group
        trips.forEach { (key, groupTrips) ->
            scope.stickyHeader {
                TitleStickyHeader(key)
            }
            // Row keys come from tripNumber. Compose requires keys to be unique across the whole
            // list, so a trip number repeated in any group throws.
            scope.items(groupTrips, key = { it.tripNumber.toString() }) {
                CompletedTripListItem(it)
            }
        }
    }
}

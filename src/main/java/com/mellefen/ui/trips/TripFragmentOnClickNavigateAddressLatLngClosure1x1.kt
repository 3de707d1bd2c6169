/*
 * Holds the fragment and an optional stop address, and when invoked in a coroutine passes the
 * address text to the awaitLatLngByAddress extension on the fragment's baseActivity.
 */
package com.mellefen.ui.trips

import android.content.Context

import com.mellefen.extension.awaitLatLngByAddress
import com.mellefen.model.trips.address.ShippingAddressModel
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineScope

/**
 * Resolves the coordinates of the current stop's formatted address.
 */
internal class TripFragmentOnClickNavigateAddressLatLngClosure1x1(
    private val fragment: TripFragment,
    private val currentStopAddress: ShippingAddressModel?
) : suspend (CoroutineScope) -> LatLng? {

    /**
     * The scope argument is unused, a null stop address sends a null address on, and the nullable
     * LatLng is returned unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope): LatLng? =
        (fragment.baseActivity as Context).awaitLatLngByAddress(currentStopAddress?.formattedAddress)
}

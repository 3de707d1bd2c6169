/*
 * Lets the fragment's polyline update be passed wherever a (PolylineOptions) -> Unit callback is
 * expected, keeping nothing between calls.
 */
package com.mellefen.ui.trips

import com.google.android.gms.maps.model.PolylineOptions

/**
 * Bound reference to [TripFragment.updatePolyline].
 */
internal class TripFragmentOnViewCreatedClosure3(
    private val receiver: TripFragment
) : Function1<PolylineOptions, Unit> {

    override fun invoke(polylineOptions: PolylineOptions) {
        receiver.updatePolyline(polylineOptions)
    }
}

/*
 * Builds the ordered list of action entries shown for a trip, each pairing a view id with a
 * string, a drawable and a color resource. The fixed entries are always added, while scan, bulk
 * scan, complete and cancel are added only when the matching flag on the trip's workflow is true,
 * so the list's length and positions change from trip to trip.
 */
package com.mellefen.ui.trips.options

import com.mellefen.R
import com.mellefen.model.trips.TripDetail
import com.mellefen.model.trips.workflow.TripWorkFlow

/**
 * All four fields are Android resource ids, and color falls back to
 * R.color.default_trip_option_color, which only the QR entry uses here. As a data class, equality
 * compares all four fields, and the adapter's content check relies on this.
 */
data class TripMenu(val id: Int, val title: Int, val icon: Int, val color: Int = R.color.default_trip_option_color) {

    companion object {

        /**
         * The order of the adds is the display order: four fixed entries, the optional scan pair,
         * refresh and call, then complete and cancel last. With every flag false the list has 6
         * entries, and with all three true it has 10.
         */
        fun prepareTripMenus(tripDetail: TripDetail): List<TripMenu> {
            val menus = ArrayList<TripMenu>()

            menus.add(TripMenu(R.id.trip_option_parking, R.string.trip_option_parking, R.drawable.ic_round_local_parking_24, R.color.add_parking_color))
            menus.add(TripMenu(R.id.trip_option_tonnage, R.string.trip_option_tonnage, R.drawable.truck_weight, R.color.add_toll_color))
            menus.add(TripMenu(R.id.trip_option_toll, R.string.trip_option_toll, R.drawable.ic_round_transit_enterexit_24, R.color.add_toll_color))
            menus.add(TripMenu(R.id.trip_option_qr, R.string.trip_option_qr, R.drawable.ic_qr))

            val tripWorkFlow: TripWorkFlow = tripDetail.tripWorkFlow

            // Both scan entries depend on this single flag, so they always appear or disappear
            // together.
            if(tripWorkFlow.canScanOrders){
                menus.add(TripMenu(R.id.trip_option_scan, R.string.trip_option_scan, R.drawable.ic_barcode_scan, R.color.scan_color))
                menus.add(TripMenu(R.id.menu_bulk_scan, R.string.menu_bulk_scan_packages, R.drawable.ic_clipboard, R.color.bulk_scan_color))
            }

            menus.add(TripMenu(R.id.trip_option_refresh, R.string.trip_option_refresh, R.drawable.ic_round_sync_24, R.color.refresh_trip_color))
            menus.add(TripMenu(R.id.trip_option_call, R.string.trip_option_call, R.drawable.ic_outline_support_agent_24, R.color.call_trip_color))

            if (tripWorkFlow.canCompleteTrip) {
                menus.add(TripMenu(R.id.trip_can_complete, R.string.trip_option_can_complete, R.drawable.ic_round_done_24, R.color.complete_trip_color))
            }
            if (tripWorkFlow.canCancelTrip) {
                menus.add(TripMenu(R.id.trip_can_cancel, R.string.trip_option_can_cancel, R.drawable.ic_round_cancel_presentation_24, R.color.cancel_trip_color))
            }
            return menus
        }
    }
}

package com.mellefen.ui.trips.shipment

import com.mellefen.model.trips.stops.StopDetail

// Fetches the shipment options for the stop's order
internal class FetchOptionAction(
    val fragment: ShipmentOptionFragment,
    val stopDetail:  StopDetail
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.fetchOption(stopDetail.orderModel!!.id, fragment.args.orderStatus)
    }
}

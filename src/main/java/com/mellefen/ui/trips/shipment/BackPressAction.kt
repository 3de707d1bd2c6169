package com.mellefen.ui.trips.shipment

// Forwards a back press to the hosting activity, if any
internal class BackPressAction(
    val fragment: ShipmentOptionFragment
) : () -> Unit {
    override fun invoke() {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

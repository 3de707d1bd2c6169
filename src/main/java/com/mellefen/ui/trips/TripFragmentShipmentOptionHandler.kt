/*
 * Routes a shipment option result, matching ignoring case. "Delivered" goes on to delivery package
 * validation with the nav controller. The failure and return outcomes revalidate the button
 * parameters.
 */
package com.mellefen.ui.trips

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController

internal class TripFragmentShipmentOptionHandler(
    private val savedStateHandle: SavedStateHandle,
    private val tripFragment: TripFragment,
    private val navController: NavController
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        // Every non-null result removes the "shipment_option_result" key before matching.
        result?.run {
            savedStateHandle.remove<String?>("shipment_option_result")
            // Any other string matches no branch, so after the key is removed nothing more
            // happens.
            when {
                "Delivered".equals(this, true) -> {
                    tripFragment.validateDeliveryPackage(navController)
                }

                "Unable-To-Deliver".equals(this, true) ||
                    "Returned".equals(this, true) ||
                    "Pickup-Failed".equals(this, true) ||
                    "Returned-To-Origin-Failed".equals(this, true) -> {
                    tripFragment.validateButtonParameter()
                }
            }
        }
    }
}

/*
 * After item verification, always clears the "item_verified_result" key and moves on to the COD
 * payment check, whatever the result, including null or false.
 */
package com.mellefen.ui.trips

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavController

internal class TripFragmentItemVerifiedHandler(
    private val savedStateHandle: SavedStateHandle,
    private val tripFragment: TripFragment,
    private val navController: NavController
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        savedStateHandle.remove<Boolean?>("item_verified_result")
        tripFragment.validateCodPayment(navController)
    }
}
